/*
 * Shows the community topic filter list. Filter types come from syncPreferences and are turned
 * into rows by TopicsFilterListMapper. The QUESTION, IDEA and PROBLEM rows can expand a status
 * sub-list, which is backed by its own TopicStatusFilterBinder. bindListItem marks the current
 * selection and stores each row's sub-list holder and arrow view in maps keyed by the row's
 * uniqueId. doPerform uses those maps to toggle a sub-list, or it returns the chosen type to the
 * caller through setResultAndFinish. A toggle therefore affects only rows that have already been
 * bound.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList
import java.util.HashMap

class TopicsFilterBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {
    private var selectedFilterType: String? = null
    private var selectedFilterStatus: String? = null
    private var initArgs: Bundle? = null
    /**
     * Sub-list holder view for each filter row, keyed by uniqueId. It is filled for every row,
     * even rows with no sub-filter.
     */
    private var keyListMap = HashMap<String, ZPlatformViewData>()
    /**
     * Expand/collapse arrow view for each row, keyed by uniqueId.
     */
    private var dropDownViewListMap = HashMap<String, ZPlatformViewData>()
    private val communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(context)
    internal var isStatusAllowed = true
    internal var isUnrepliedStatusAllowed = true

    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (state: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported before the arguments are read.
        onSuccess()
        initArgs = arguments
        // Without a passed filter, ALLTOPICS is treated as selected with status "nostatus". The
        // selected status is therefore never null after initialize.
        selectedFilterType = (arguments?.getString("currentFilter")
                ?: "ALLTOPICS")
        selectedFilterStatus = (arguments?.getString("currentFilterStatus")
                ?: "nostatus")

        // A missing key defaults to true. The value is false only when the whole bundle is null.
        isStatusAllowed = arguments?.getBoolean("isStatusAllowed", true) ?: false
        isUnrepliedStatusAllowed = arguments?.getBoolean("isUnRepliedPost", true) ?: false
        isSearchEnabled = arguments?.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, false) ?: false

        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Label_filters)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun getZPlatformListData(
        onListSuccess: (data: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Rows arrive through the mapper. Any sync failure is passed on through invokeOnFail.
        communityRepository.syncPreferences(TopicsFilterListMapper(this, onListSuccess), { invokeOnFail(onFail, it) })
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {

        val name = data.data as? String
        // False only for the currently selected type, and it is then used as the "sub-list hidden"
        // flag. Example: with QUESTION selected, the QUESTION row shows its sub-list and an up
        // arrow, while every other row stays collapsed with a down arrow.
        val isShowDivider = !(selectedFilterType == data.uniqueId
                && selectedFilterStatus != null)
        // The tick marks the selected row only when it has no sub-filter. Example: with ALLTOPICS
        // selected, that row is ticked. With QUESTION selected, the row has no tick and the choice
        // is shown in its nested status list.
        val isNoSubFilterSelected = selectedFilterType == data.uniqueId
                && !hasSubFilter(data)

        for (viewData in items) {
            when (viewData.key) {
                "zpItemTitle" -> {
                    viewData.setData(name)
                }
                "zpTickIcon" -> {
                    viewData.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Selected))
                    viewData.isHide = !(isNoSubFilterSelected)
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                }
                "subFilterHolder" -> {
                    // The holder is recorded before the sub-filter check, so showHideSubFilter can
                    // find it. Rows without a sub-filter get no nested list.
                    keyListMap[data.uniqueId] = viewData
                    if (!hasSubFilter(data)) continue
                    viewData.isHide = isShowDivider
                    // The nested binder receives the selected status only for the selected type.
                    // Other rows start with no status chosen.
                    viewData.setListDataBridge(TopicStatusFilterBinder(context,
                            data.uniqueId,
                            if (selectedFilterType == data.uniqueId)
                                selectedFilterStatus else null, reqKey))
                }
                "zpItemIcon" -> {
                    viewData.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    // The arrow is stored so showHideSubFilter can flip it later without rebinding
                    // the row.
                    dropDownViewListMap[data.uniqueId] = viewData
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context,
                            if (isShowDivider)
                                R.drawable.zdp_ic_down_arrow
                            else
                                R.drawable.zdp_ic_up_arrow
                    ))
                    viewData.isHide = (!hasSubFilter(data))
                }
                "zpCommunityFilterItem" -> {
                    val theme = deskCommonUtil.getCurrentThemeBuilder()
                    // The selected row without a sub-filter gets the list selector colour. Every
                    // other row gets the normal item background.
                    viewData.dataColor = if (isNoSubFilterSelected) theme.getListSelector() else theme.getItemBackground()
                }
            }
        }
        return items
    }

    /**
     * All sub-lists depend on isStatusAllowed. When it is false, no row expands and every pick
     * finishes the screen directly.
     */
    private fun hasSubFilter(data: ZPlatformPatternData?) =
            isStatusAllowed && ("QUESTION" == data?.uniqueId
                    || "IDEA" == data?.uniqueId
                    || "PROBLEM" == data?.uniqueId)

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            // A status row's pick (selectSubListItem) reaches here too, with the status row: its
            // own TopicStatusFilterBinder returns type and status.
            "selectListItem" -> {
                if (hasSubFilter(data)) {
                    showHideSubFilter(data)
                } else {
                    // The result bundle carries only "currentFilter", with no status.
                    navHandler?.setResultAndFinish(reqKey, Bundle().apply { putString("currentFilter", data?.uniqueId) })
                }
            }
            "zpExphandIconClicked" -> {
                showHideSubFilter(data)
            }
        }
    }

    private fun showHideSubFilter(data: ZPlatformPatternData?) {
        // Nothing happens if the row has not been bound yet, since the maps are filled in
        // bindListItem.
        val viewData = keyListMap[data?.uniqueId]
        if (viewData != null) {
            // The visibility is flipped, and the arrow below is set from the new state: a down
            // arrow when hidden, an up arrow when shown.
            viewData.isHide = (viewData.isHide.not())
            val dropView = dropDownViewListMap[data?.uniqueId]
            if (dropView != null) {
                dropView.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                dropView.setImageData(null, deskCommonUtil.getDrawable(context,
                        if (viewData.isHide) R.drawable.zdp_ic_down_arrow else R.drawable.zdp_ic_up_arrow
                ))
                (data as? ZPlatformContentPatternData)?.let { uiHandler?.updateData(it, arrayListOf(viewData, dropView)) }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Returns the original arguments for any action key, whenever they were passed.
        return initArgs ?: super.getBundle(actionKey)
    }
}
