/*
 * Looks up the first view data with a given key; a null list or missing key yields null.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview.adapter

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ViewDataByKeyFinder(
    private val list: ArrayList<ZPlatformViewData>?
) : (String) -> ZPlatformViewData? {

    override fun invoke(key: String): ZPlatformViewData? {
        return list?.firstOrNull { it.key == key }
    }
}
