package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.screens.SegmentContainer

/**
 * Replaces a content pattern item at the given position, or at the position of the
 * item with the same unique id, and rebinds its holder.
 * `invoke` receives a pair of (pattern data, position).
 */
internal class ContentPatternUpdater(private val owner: EditListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val (patternData, position) = value as Pair<*, *>
        patternData as ZPlatformContentPatternData
        position as Int?
        if (position != null) {
            owner.listAdapter?.dataList?.set(position, patternData)
            // Only a holder stored under this unique id is rebound.
            owner.listAdapter?.holders?.get(patternData.uniqueId)?.let {
                SegmentContainer.bindPattern(it, position, patternData)
            }
            return
        }
        // With no position, the first item with the same unique id is replaced. No match changes
        // nothing.
        val pos = owner.listAdapter?.dataList?.indexOfFirst {
            it.uniqueId == patternData.uniqueId
        }?.takeIf { it >= 0 }
        if (pos != null) {
            owner.listAdapter?.dataList?.set(pos, patternData)
            owner.listAdapter?.holders?.get(patternData.uniqueId)?.let {
                SegmentContainer.bindPattern(it, pos, patternData)
            }
        }
    }
}
