package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/** Returns the first view data whose key matches, or null. */
class ViewDataKeyFinderThree(val items: ArrayList<ZPlatformViewData>) : Function1<String, ZPlatformViewData?> {
    override fun invoke(key: String): ZPlatformViewData? {
        // Linear scan. With duplicate keys the earliest entry wins, and no match returns null.
        return items.find { it.key == key }
    }
}
