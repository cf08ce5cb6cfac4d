/*
 * Wraps a list component as a function, so invoking it with view data rebinds the owner under the
 * fixed key.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ListItemCallback(
    private val owner: ListComponentView,
    private val key: String
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(data: ZPlatformViewData?) {
        owner.bindData(key, data)
    }
}
