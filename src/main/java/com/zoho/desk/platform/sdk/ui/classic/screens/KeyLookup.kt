/*
 * Looks up view data by key, returning the first item whose key matches, or null when the list is
 * null or nothing matches.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class KeyLookup(val items: ArrayList<ZPlatformViewData>?) : (String) -> ZPlatformViewData? {
    override fun invoke(key: String): ZPlatformViewData? = items?.find { it.key == key }
}
