package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Replaces a pattern item in the adapter at the given position, or at the position
 * of the item with the same unique id.
 * `invoke` receives a pair of (pattern data, position).
 */
internal class PatternDataUpdater(private val fragment: ScreenFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val (patternData, position) = value as Pair<*, *>
        patternData as ZPlatformContentPatternData
        position as Int?
        if (position != null) {
            // The position is used as given, without checking the unique id of the item there.
            fragment.listAdapter?.setItem(position, patternData)
            return
        }
        // Falls back to the first item with the same unique id. With no match or no adapter,
        // nothing changes.
        val pos = fragment.listAdapter?.dataList?.indexOfFirst {
            (it as ZPlatformContentPatternData).uniqueId == patternData.uniqueId
        }?.takeIf { it >= 0 }
        if (pos != null) {
            fragment.listAdapter?.setItem(pos, patternData)
        }
    }
}
