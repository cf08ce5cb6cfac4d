/*
 * Records each prepared data item in a shared list before forwarding it to the listener, so the
 * caller can replay the items later.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.data.ComponentDataItem

internal class ItemCollector(
    private val items: ArrayList<ComponentDataItem>,
    private val listener: (data: ComponentDataItem) -> Unit
) : (ComponentDataItem) -> Unit {
    override fun invoke(viewData: ComponentDataItem) {
        items.add(viewData)
        listener(viewData)
    }
}
