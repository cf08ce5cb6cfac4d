/*
 * Data item callback whose invocation ignores its argument and performs no work.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPDataItem

internal object DataItemNoopAction : (ZPDataItem) -> Unit {
    override fun invoke(ignored: ZPDataItem) { /* no-op */ }
}
