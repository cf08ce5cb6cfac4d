package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Defines the contract for data bridging in a list binder context.
 *
 * This interface extends multiple bridge interfaces to provide a unified API for handling
 * data-related operations, such as initialization, error handling, state restoration, and bindings for
 * various UI components.
 */
interface ZPlatformListDataBridge :
    ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * Loads list data for the given [search] query.
     *
     * @param onListSuccess Callback invoked with list of data patterns on success.
     * @param onFail Callback invoked with UI state type on failure.
     * @param search Optional search term.
     * @param isLoadMore Indicates whether this is a load-more request.
     */
    fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    )
    /**
     * Returns null unless overridden; the default leaves the passed items untouched and ignores
     * data.
     */
    fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null
    /**
     * Like bindListItem, for section entries; returns null unless overridden.
     */
    fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null
    /**
     * Returns null unless overridden, so no ZPlatformDiffUtil is supplied by default.
     */
    fun getDiffUtil() : ZPlatformDiffUtil? = null
    /**
     * The default never calls either callback and returns false, so an implementation that
     * supplies a header must override this and return its own result.
     */
    fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) : Boolean = false

    /**
     * Indicates the offset position to trigger a "load more" action in the scrolling list.
     *
     * @return The offset index at which "load more" should be triggered; default is -1.
     */
    fun getLoadMoreOffset(): Int = -1

    /**
     * Has no default body, so every list bridge must implement it; it takes a list UI handler,
     * unlike the map bridge's version.
     */
    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Called when the list items have been rendered in the UI.
     */
    fun onListRendered() {}
}
