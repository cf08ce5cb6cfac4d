/*
 * Resolves a key to its first matching view data entry, or null when it is absent or the list is
 * null.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ViewDataByKeyResolver(val items: ArrayList<ZPlatformViewData>?) :
    (String) -> ZPlatformViewData? {
    override fun invoke(key: String): ZPlatformViewData? = items?.firstOrNull { it.key == key }
}
