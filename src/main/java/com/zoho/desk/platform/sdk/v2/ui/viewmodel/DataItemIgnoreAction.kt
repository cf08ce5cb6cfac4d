/*
 * Data item callback that accepts any item and discards it without effect.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPDataItem

internal object DataItemIgnoreAction : (ZPDataItem) -> Unit {
    override fun invoke(data: ZPDataItem) { /* intentionally empty */ }
}
