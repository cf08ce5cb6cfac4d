package com.zoho.desk.platform.binder.core

import android.content.res.Configuration
import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

import java.util.ArrayList

/**
 * Every hook has a default, and each bind method returns null so that, per its doc, the bind
 * function runs.
 */
interface ZPlatformBaseDataBridge : ZPBaseBinder {
    /**
     * for bind items in top navigation
     * @param items - use this list to  bind items in the top navigation
     *           - If you return a non-empty list, built by adding and removing items to the given list, bind function wont be trigger
     * @return list of binding items or null (to trigger bind function)
     */
    fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // The docs cover only null (bind function runs) and a non-empty list (it does not); an
        // empty list falls under neither.
        return null
    }
    /**
     * For bind items in the bottom navigation
     * @param items     - use this list to  bind items in the bottom navigation
     *                  - If you return a non-empty list, built by adding and removing items to the given list, bind function wont be trigger
     * @return list of binding items or null (to trigger bind function)
     */
    fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // A non-empty list must be built by adding to or removing from the given items, not from a
        // fresh list, per the doc.
        return null
    }
    /**
     * For bind items from error layout attached to the screen
     * @param uiStateType - UI state of the screen
     * @param items       - use this list to  bind items in the error layout
     *                    - If you return a non-empty list, built by adding and removing items to the given list, bind function wont be trigger
     * @return list of binding items or null (to trigger bind function)
     */
    fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // uiStateType names the error state being shown, so the returned items can differ per
        // state of the same screen.
        return null
    }
    /**
     * For bind items to the Search View
     * @param items     - use this list to  add bind items in the search layout
     *                  - If you return a non-empty list, built by adding and removing items to the given list, bind function wont be trigger
     * @return list of binding items or null (to trigger bind function)
     */
    fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }
    /**
     * For bind items to the screen
     * @param data      - use this ZPlatformContentPatternData.data to  bind data to the item
     * @param  items    - use this list to  bind items in to the screen
     *                  - If you return a non-empty list, built by adding and removing items to the given list, bind function wont be trigger
     * @return list of binding items or null (to trigger bind function)
     */

    fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Per the doc, the row's data is read from data.data, while items is the list to edit and
        // return.
        return null
    }
    /**
     * Triggered when the screen resumes
     */
    fun onResume() {

    }
    /**
     * Triggered when the screen pauses
     */
    fun onPause() {

    }
    /**
     * Triggered use to save the instance state
     * @param outState - the bundle to save the instance
     */
    fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Triggered when the configuration changes
     */
    fun onConfigurationChanged(newConfig: Configuration){

    }
    /**
     * Triggered when the screen resumes from the back stack
     */
    fun resumeFromBackStack(){

    }

}
