/*
 * Supplies a ZPDataItem callback that ignores every item it receives.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPDataItem

internal object DataItemNoOpCallback : (ZPDataItem) -> Unit {
    override fun invoke(item: ZPDataItem) {}
}
