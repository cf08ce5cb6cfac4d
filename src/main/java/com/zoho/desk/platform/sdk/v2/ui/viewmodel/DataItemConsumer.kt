/*
 * Callback that accepts a data item and discards it unchanged.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPDataItem

internal object DataItemConsumer : (ZPDataItem) -> Unit{
    override fun invoke(p1: ZPDataItem) {
    }
}
