/*
 * Adds the calls a binder makes on a list shown in a bottom sheet to the base UI handler. Records
 * can be inserted singly or in batches, at the end or at a position, and removed or updated by
 * record, by position or with fresh view data. The handler also refreshes one item by unique id,
 * toggles load-more, clears, expands and scrolls.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

public interface ZPlatformOnBottomSheetUIHandler : ZPlatformOnUIHandler {
    public fun insertData(data: ZPlatformContentPatternData)
    public fun insertData(data: ZPlatformContentPatternData, position: Int)
    public fun insertData(data: ArrayList<ZPlatformContentPatternData>)
    public fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int)
    public fun removeData(data: ZPlatformContentPatternData)
    public fun removeData(data: List<ZPlatformContentPatternData>)
    public fun updateData(data: ZPlatformContentPatternData)
    public fun updateData(data: ZPlatformContentPatternData, position: Int)
    public fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>)
    public fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData)
    public fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)
    public fun enableLoadMore(shouldLoadMore: Boolean)
    public fun clearData()
    public fun setExpanded(expand: Boolean)
    /**
     * Jumps without animation unless smoothScroll is passed as true.
     */
    public fun scrollToPosition(position: Int, smoothScroll: Boolean = false)
    public fun refresh()
}
