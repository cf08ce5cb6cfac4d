/*
 * Base for list screens with a search bar and a top navigation bar, driven by a few flags.
 * isDataLoaded, searchAllowed and chooseTitle decide what the top bar shows. needToCloseForm makes
 * the screen pop itself when it is returned to from the back stack. Search mode is entered through
 * zpsearch and left through clearSearch or backPress. Text changes and clears set fromIdx back to
 * 1 and refresh the list.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal abstract class TicketSearchListBinder(
    var c: Context
) : ZDPortalListBinder(c, ZDPCommonConstants.SUBMIT_TICKET_ID) {
    /**
     * Gates the title, side menu and language chooser; all stay hidden until this is true.
     */
    var isDataLoaded = false
    var searchAllowed = false
    var needToCloseForm = false
    var chooseTitle = ""

    override fun bindSearch(items: ArrayList<ZPlatformViewData>):
            ArrayList<ZPlatformViewData> {
        items.forEach { renderedItem ->
            when (renderedItem.key) {
                "zpclearicon" -> {
                    renderedItem.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Clear
                        )
                    )
                    renderedItem.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close)
                    )
                }
                "zpsearcheditfield" -> {
                    // Restores the current search text whenever the search segment is re-rendered.
                    renderedItem.setData(searchString)
                }
                "zpback" -> {
                    renderedItem.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Back
                        )
                    )
                    renderedItem.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back)
                    )
                }
            }
        }
        return items;
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach { renderedItem ->
            when (renderedItem.key) {
                "zpChooseTitle" -> {
                    // The item returned by setData gets its visibility here; the title stays
                    // hidden until data is loaded.
                    renderedItem.setData(chooseTitle)
                            .isHide = (!isDataLoaded)
                }
                "zpsearchicon" -> {
                    renderedItem.isHide = (!searchAllowed)
                }
                "zpMenu" -> {
                    // The menu shows only when all three hold: not hidden by isHideSideMenu, side
                    // menu enabled, and data loaded.
                    renderedItem.isHide = ((isHideSideMenu || deskCommonUtil.isSideMenuEnabled().not() || isDataLoaded.not()))
                }
                "zpLanguageHolder" -> {
                    renderedItem.isHide = ((deskCommonUtil.isLangChooserEnabled(context).not() || isDataLoaded.not()))
                }
            }


        }
        return items;
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Only keys not handled here reach the base class; zpsearch, clearSearch and backPress
        // never call super.
        when (actionKey) {
            "zpsearch" -> {
                isSearchEnabled = true
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
            }
            "clearSearch" -> {
                fromIdx = 1
                // With text present, clearing empties the field and reloads while staying in
                // search mode; with an empty field, the same action leaves search mode for the top
                // bar.
                if (searchString != null && searchString?.isNotEmpty() == true) {
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
                    searchString = ""
                    uiHandler?.refresh()
                } else{
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    isSearchEnabled = false
                }
                // Cleared in both branches, so the next load sees an empty search string.
                searchString = ""
            }
            "backPress" -> {
                // In search mode, back only leaves search and reloads without the query; otherwise
                // it navigates back.
                if (isSearchEnabled) {
                    isSearchEnabled = false
                    searchString = ""

                    uiHandler?.refresh()
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                } else
                    navHandler?.onBackPressed()
            }
            else -> super.doPerform(actionKey, data)
        }
    }

    override fun onTextChange(
        recordId: String,
        fieldName: String,
        changedValue: String?
    ) {
        super.onTextChange(recordId, fieldName, changedValue)
        if (fieldName == "zpsearcheditfield") {
            changedValue?.let {
                // A null change is ignored; any other value, empty included, restarts from index 1
                // and reloads with it.
                fromIdx = 1
                searchString = it
                uiHandler?.refresh()
            }
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return PatternDataDiffUtil()
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // When set, returning to this screen immediately navigates back past it.
        if (needToCloseForm) {
            navHandler?.onBackPressed()
        }
    }

    var totalList = arrayListOf<ZPlatformContentPatternData>()
}
