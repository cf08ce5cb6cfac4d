/*
 * Looks up view data by key in an optional list.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ViewFinderLambda(private val items: ArrayList<ZPlatformViewData>?) : (String) -> ZPlatformViewData? {
    override fun invoke(key: String): ZPlatformViewData? {
        // With duplicate keys the first match wins; a null list or no match gives null.
        return items?.firstOrNull { it.key == key }
    }
}
