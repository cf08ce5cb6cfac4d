/*
 * Provides UI calls for an editable list: refreshing, focusing a keyed field inside an item found
 * by unique id, updating records or item views, and showing or hiding items.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

public interface ZPlatformOnEditListUIHandler : ZPlatformOnUIHandler {
    public fun refresh()
    public fun requestFocusListItemUI(uniqueId: String, key: String)
    /**
     * positionOnly defaults to false when callers leave it out.
     */
    public fun scrollToPosition(position: Int, positionOnly: Boolean = false)
    public fun updateData(data: ZPlatformContentPatternData)
    public fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)
    public fun updateListItemVisibility(data: ZPlatformContentPatternData, visibility: Boolean)
    public fun updateListItemVisibility(data: List<ZPlatformContentPatternData>, visibility: Boolean)
}
