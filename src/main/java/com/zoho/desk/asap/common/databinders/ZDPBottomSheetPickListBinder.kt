/*
 * Shows a pick list in a bottom sheet, lets the user filter it by text, and returns the chosen id
 * and label to the screen that opened it. initialize reads the id-to-label map, title and selected
 * id from the arguments, then renders the top bar and list segments. Each list build runs
 * getZPlatformListData, which filters by searchString and marks the selected row. Search actions,
 * text changes and sheet collapse all change searchString, isSearchEnabled and fromIdx together,
 * then ask the UI handler to refresh. A search that finds nothing switches the error fields that
 * bindDataError later reads.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Open so that subclasses can override isSelected and fetchTranslatedValues, the two hooks the
 * list build calls.
 */
open class ZDPBottomSheetPickListBinder(context: Context) : BottomSheetDataBinder() {

    var context: Context = context
    /**
     * Maps each item id to its display label; replaced by the "pickListData" argument in
     * initialize.
     */
    var allowedValues: HashMap<String, String> = hashMapOf()
    var currentSelectedId: String? = null
    /**
     * Keyed by item id and filled only by fetchTranslatedValues, which does nothing here. When it
     * is non-empty, search matches this text instead of allowedValues.
     */
    var pickListTranslatedValues: HashMap<String, String> = hashMapOf()
    /**
     * Reset to 1 whenever the search text changes, is cleared or is dropped on collapse.
     */
    var fromIdx: Int = 1
    /**
     * Starts as the general no-data message; a search with no matches switches it to the
     * no-matching-results message.
     */
    var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorDesc: String? = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)
    var searchString: String? = null
    var screenTitle: String = ""
    var serverErrorHeaderRes = R.string.DeskPortal_Errormsg_server_error_general
    var serverErrorDescRes: String? = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    /**
     * Holds the rows last passed to onSuccess; oldListData keeps the set before it.
     */
    var currentListData: ArrayList<ZPlatformContentPatternData> = ArrayList()
    var oldListData: ArrayList<ZPlatformContentPatternData> = ArrayList()
    @JvmField
    var currentBottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED
    var isSearchEnabled = false
    var needSearch = false
    var needDoneBtn = false
    /**
     * When true, collapsing the sheet closes the screen instead of resetting the search.
     */
    var needToCloseOnCollapse = false
    @JvmField
    var isSheetDragged = false

    /**
     * Both checks compare only uniqueId, so a row with the same id counts as unchanged even when
     * its label or selected marker differs.
     */
    override fun getDiffUtil(): ZPlatformDiffUtil {
        return object : ZPlatformDiffUtil {
            override fun isItemSame(
                oldItem: ZPlatformContentPatternData,
                newItem: ZPlatformContentPatternData
            ): Boolean = oldItem.uniqueId == newItem.uniqueId

            override fun isContentSame(
                oldItem: ZPlatformContentPatternData,
                newItem: ZPlatformContentPatternData
            ): Boolean = oldItem.uniqueId == newItem.uniqueId
        }
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        val data = arrayListOf<ZPlatformContentPatternData>()
        // Runs first so that a subclass can fill pickListTranslatedValues before the search below
        // reads it.
        fetchTranslatedValues()
        // Matching is a case-insensitive substring test, so "hi" matches both "High" and "Within".
        if(TextUtils.isEmpty(searchString).not()) {
            // With translations, rows match on the translated text but still carry the
            // allowedValues label as data. An id found only in translations gets null data.
            if(pickListTranslatedValues.isNotEmpty()) {
                for(key in pickListTranslatedValues.keys) {
                    if(key != null && pickListTranslatedValues[key]?.contains(searchString!!,true) == true) {
                        // Only the row whose id passes isSelected gets the "selectedCell" marker;
                        // every other row gets null.
                        val selected = if (isSelected(key)) "selectedCell" else null
                        data.add(ZPlatformContentPatternData(key, allowedValues[key], selected))
                    }
                }
            } else {
                for(key in allowedValues.keys) {
                    if(allowedValues[key]?.contains(searchString!!,true) == true) {
                        val selected = if (isSelected(key)) "selectedCell" else null
                        data.add(ZPlatformContentPatternData(key, allowedValues[key], selected))
                    }
                }
            }
        } else {
            // With no search text every entry is listed, in HashMap iteration order rather than
            // the order the map was built in.
            for(key in allowedValues.keys) {
                val selected = if (isSelected(key)) "selectedCell" else null
                data.add(ZPlatformContentPatternData(key, allowedValues[key], selected))
            }
        }
        // Only an empty result during a search takes this path. An empty list with no search text
        // still goes to onSuccess.
        if(data.isEmpty() && searchString != null && searchString?.isNotEmpty() == true) {
            noDataErrorImg = R.drawable.zdp_ic_error_search
            noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
            noDataErrorRes = R.string.DeskPortal_errormsg_no_matching_results
            noDataErrorDesc = ""
            // Clears the shown rows and both stored lists so that the no-data state does not sit
            // on top of stale results.
            uiHandler?.clearData()
            oldListData.clear()
            currentListData.clear()
            onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            return
        }
        // Rotates the snapshots: the old list takes the previous rows, and the current list takes
        // the new rows after onSuccess has them.
        oldListData.clear()
        oldListData.addAll(currentListData)
        currentListData.clear()
        onSuccess(data)
        currentListData.addAll(data)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
        // Re-reads the no-data text, because a no-match search earlier in this binder's life may
        // have set it to an empty string.
        noDataErrorDesc = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)
        deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
        arguments?.getString("screenTitle")?.let { screenTitle = it }
        (arguments?.getSerializable("pickListData") as HashMap<String, String>?)?.let {
            allowedValues = it
            needSearch = it.size > 5
        }
        // The selected id drives isSelected, and so the tick marker in the list.
        arguments?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
            currentSelectedId = it
        }
        // The top bar is rendered before the list; the search segment is only shown once the user
        // taps search.
        bottomSheetUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        bottomSheetUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun onExpanded() {
        super.onExpanded()
        val currentOrientation = context.resources.configuration.orientation
        // Landscape always counts as expanded; in portrait the last state recorded by
        // onStateChanged decides.
        uiHandler?.setExpanded(currentOrientation == Configuration.ORIENTATION_LANDSCAPE || currentBottomSheetState == BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onStateChanged(newState: Int) {
        super.onStateChanged(newState)
        // Both expanded and collapsed record the new state and call setExpanded(true). Only
        // onExpanded passes the orientation-based value.
        val updateState = {
            currentBottomSheetState = newState
            uiHandler?.setExpanded(true)
        }
        when(newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                updateState()
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                // Dragging only sets the flag; it does not change currentBottomSheetState.
                isSheetDragged = true
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                updateState()
                // On collapse the sheet either closes, or, when search text is present, goes back
                // to the top bar, sets the search text to null and refreshes to show the full
                // list.
                if(needToCloseOnCollapse) {
                    navHandler?.onBackPressed()
                } else if(searchString?.isEmpty() == false) {
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    isSearchEnabled = false
                    fromIdx = 1
                    searchString = null
                    uiHandler?.refresh()
                }
            }
        }
    }

    /**
     * Keys not listed here pass through unchanged. Both search icons hide unless needSearch is
     * set, and both done buttons hide unless needDoneBtn is set.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpsearchicon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_search))
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search)
                    )
                    it.isHide = !needSearch
                }
                "zpback" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Back))
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back)
                    )
                }
                "zpdone" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
                    it.isHide = !needDoneBtn
                }
                "zpScreenCollapsedStateTitle" -> {
                    it.setData(screenTitle)
                }
                "zpscreentitle" -> {
                    it.setData(screenTitle)
                }
                "zpCollapsedStateSearchIcon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_search))
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search)
                    )
                    it.isHide = !needSearch
                }
                "zpCollapsedStateDone" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
                    it.isHide = !needDoneBtn
                }
            }
        }
        return items
    }

    /**
     * Binds the search bar. Unlike the top bar, the collapsed-state search icon here is never
     * hidden.
     */
    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpclearicon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Clear))
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close)
                    )
                }
                "zpsearcheditfield" -> {
                    // Puts the current search text back into the field, so it is kept when the
                    // segment is rendered again.
                    it.setData(searchString)
                }
                "zpback" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Back))
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back)
                    )
                }
                "zpdone" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
                    it.isHide = !needDoneBtn
                }
                "zpScreenCollapsedStateTitle" -> {
                    it.setData(screenTitle)
                }
                "zpCollapsedStateSearchIcon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_search))
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search)
                    )
                }
            }
        }
        return items
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A row's data is the label string; the safe cast yields null for anything else.
        val selectedValue = data.data as? String
        for (item in items) {
            when (item.key) {
                "zpTickIcon" ->  {
                    item.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Selected))
                    item.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select)
                    )
                }
                "zpNestedIcon" -> item.setBasicAccessibilityData(
                    accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                )
                "zpItemLabel" -> {
                    // Looks up the translation by the row's label and falls back to the label
                    // itself. The label and the current search text are then passed to
                    // bindSearchResult.
                    val value = pickListTranslatedValues[selectedValue] ?: selectedValue
                    ZDPCommonUtil.getInstance(context).bindSearchResult(item, searchString, value)
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "onLanguageItemClick" -> {
                // Uses the row's uniqueId as the language code. It fires the change event, applies
                // the language and closes the sheet; a null id does nothing.
                data ?: return
                val languageCode = data.uniqueId
                languageCode?.let {
                    triggerAnEvent(ZDPEvents.EventName.LANGUAGE_CHANGE, ZDPEvents.EventScreen.LANGUAGES_SCREEN, null, it)
                    ZDPortalConfiguration.setLanguage(languageCode)
                    navHandler?.onBackPressed()
                }
            }
            "onItemClick", "selectLookupItem" -> {
                // Both casts throw if the action data is not a content row holding a String label.
                data as ZPlatformContentPatternData
                val selectedValue = data.data as String
                // Returns the chosen id and label under reqKey to the screen that opened the
                // sheet.
                navHandler?.setResultAndFinish(reqKey, Bundle().apply {
                    putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID, data.uniqueId)
                    putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, selectedValue)
                })
            }
            "backPress" -> {
                // Back first leaves search mode and shows the full list, and only closes the sheet
                // when no search is open. The search text is set to "" here, while a collapse sets
                // it to null.
                if (isSearchEnabled) {
                    isSearchEnabled = false
                    fromIdx = 1
                    searchString = ""
                    uiHandler?.refresh()
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                } else {
                    navHandler?.onBackPressed()
                }
            }
            "zpsearch" -> {
                // Swaps in the search bar without refreshing, so the list stays as it is until
                // text is typed.
                isSearchEnabled = true
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
            }
            "clearSearch" -> {
                fromIdx = 1
                // The first clear empties the text and refreshes the list while staying in search
                // mode. A second clear, with the text already empty, goes back to the top bar.
                if (searchString?.isEmpty() == false) {
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
                    searchString = ""
                    uiHandler?.refresh()
                } else {
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    isSearchEnabled = false
                }
                // Both branches leave the search text empty.
                searchString = ""
            }
        }
    }

    override fun onTextChange(
        recordId: String,
        fieldName: String,
        changedText: String?
    ) {
        super.onTextChange(recordId, fieldName, changedText)
        // for text change in search field
        if (searchString.isNullOrEmpty() && changedText.isNullOrEmpty()) {
            return
        }
        // A null change is ignored. Any other change, including clearing "abc" to "", stores the
        // text, resets fromIdx and refreshes the list.
        changedText?.let {
            fromIdx = 1
            searchString = changedText
            uiHandler?.refresh()
        }

    }

    /**
     * By default an item is selected when its id equals the id passed in the arguments.
     */
    open fun isSelected(key: String): Boolean = key == currentSelectedId

    /**
     * Hook called at the start of every list build to fill pickListTranslatedValues; it does
     * nothing here.
     */
    open fun fetchTranslatedValues() {
    }

    /**
     * The no-data header is formatted with the current search text, and the dark-theme image is
     * chosen when the theme is dark. The !! operators throw if either description has been set to
     * null.
     */
    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> =
        ZDPCommonUtil.getInstance(context)
            .bindErrorData(
                uiStateType, items,
                serverErrorHeaderRes, serverErrorDescRes!!,
                noDataErrorHeader = deskCommonUtil.getString(context, noDataErrorRes, searchString),
                noDataErrorDesc = noDataErrorDesc!!,
                noDataImg = if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg
            )
}
