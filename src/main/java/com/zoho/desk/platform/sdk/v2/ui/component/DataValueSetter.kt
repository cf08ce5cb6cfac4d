/*
 * Callable that writes its fixed string into a data item's value text each time it is invoked.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.data.ComponentDataItem

class DataValueSetter(private val value: String) : (ComponentDataItem) -> Unit {
    override fun invoke(dataItem: ComponentDataItem) {
        dataItem.value.text = value
    }
}
