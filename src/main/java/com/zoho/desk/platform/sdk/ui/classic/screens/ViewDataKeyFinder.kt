/*
 * Returns the first view data whose key matches, or null when the list is null or has no match.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ViewDataKeyFinder(private val views: ArrayList<ZPlatformViewData>?) : (String) -> ZPlatformViewData? {
    override operator fun invoke(key: String): ZPlatformViewData? {
        return views?.find { it.key == key }
    }
}
