package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

import java.util.ArrayList

/**
 * This joins the base, initialise, action, utility and input bridges. Only getZPlatformListData
 * and initialize lack bodies, so every implementer must supply those two.
 */
interface ZPlatformBottomSheetDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge, ZPlatformUtilityBridge, ZPlatformInputActionBridge {
    /**
     * Return the diffUtil for the adapter for array or section
     * @return DiffUtil for the adapter, or null
     */ fun getDiffUtil(): ZPlatformDiffUtil? {
        // Null means no DiffUtil is supplied for the array or section adapter.
        return null
    }
    /**for bind items in list
     * @param items - use this list to bind items in list
     *           - If you return a non-empty list, built by adding and removing items to the given list, bind function won't be triggered
     * @return list of binding items or null (to trigger bind function)
     */
    fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Same rule as the other bind hooks: null lets the bind function run, a non-empty list
        // built from items skips it.
        return null
    }
    /**For bind items in section
     * @param items - use this list to bind items in section
     *          - If you return a non-empty list, built by adding and removing items to the given list, bind function wont be trigger
     * @return list of binding items or null (to trigger bind function)
     */ fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Same null and non-empty list rule as bindListItem, applied to section items.
        return null
    }
    /**
     * for getting the list data
     * @param isLoadMore -true when more items are requested
     * @param onSuccess  -callback with the fetched data
     * @param onFail     -callback with the UI state on failure
     */
    fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    )
    /**
     * get the load more offset
     * @return the load more offset, -1 by default
     */ fun getLoadMoreOffset(): Int {
        // -1 can never be a list position, so this default stays distinct from any real offset an
        // implementation returns.
        return -1
    }
    /**
     * For  initialise the component screen
     * @param  arguments -params received from the previous screen
     * @param onSuccess  -callback on success
     * @param onFail     -callback with the UI state on failure
     * @param bottomSheetUIHandler -Use this callback for controlling the ui of the Bottom Sheet
     * @param navigationHandler      -Use this callback for controlling the navigation
     */
    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Triggered in bottom sheet, when bottom sheet expanded.
     */
    fun onExpanded() {

    }

    /**
     * Triggered in bottom sheet, when bottom sheet state changed
     */
    fun onStateChanged(newState:Int) {

    }
}
