/*
 * Shows the signed-in user's community draft topics as a paged list, lets the user multi-select
 * drafts to delete them, or pick one draft to return to the caller. Selection is kept in
 * selectedDrafts and mirrored in each row's patternKey, which bindListItem and bindTopNavigation
 * read to hide the draft icon, show the selected count and reveal the delete icon. Deleting goes
 * through an alert dialog: the "onDeleteClick" request key set in doPerform is matched in
 * onResultData, which then calls deleteDrafts. deleteDrafts updates the list and title at once,
 * then runs one delete call per draft under a shared ASAPDispatcherGroup whose completion fires
 * after every call has left the group.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicDraftsListBinder(var c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    var isLoadMoreAvailable = false
    /**
     * Total number of drafts shown in the title; deleteDrafts lowers it by the number of drafts
     * being deleted before the server replies.
     */
    var totalCount = 0
    var communityRepository: CommunityAPIRepo =
        CommunityAPIRepo.getInstance(c)

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported before any data loads; the list itself is fetched later through
        // getZPlatformListData.
        onSuccess.invoke()
        var titleDraft = deskCommonUtil.getString(
            context,
            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_draft
        )
        screenTitle = titleDraft
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Kept by bindTopNavigation so refreshTopNavigation can update these views directly; both are
     * lateinit, so refreshTopNavigation must not run before the top bar has been bound once.
     */
    lateinit var screenTitleView: ZPlatformViewData
    private lateinit var deleteIconView: ZPlatformViewData

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val topic = data.data as? CommunityTopic
        items.forEach { item ->
            when (item.key) {
                "zpicon" -> {
                    // The draft icon is shown only while the item is not selected
                    if (data.patternKey == null || data.patternKey == "zpPickListHolder") {
                        item.setBasicAccessibilityData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Accessibility_Drafts
                            )
                        )
                        item.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_draft
                        ))
                    } else {
                        item.isHide = true
                    }
                }

                "zplistitem" -> item.setData(topic?.subject)
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach { data ->
            when (data.key) {
                "zpscreentitle" -> {
                    // With no selection the title is built from the draft title resources and
                    // totalCount; while drafts are selected it shows only the selected count, e.g.
                    // "3".
                    data.setData(
                        if (selectedDrafts.isEmpty()) deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_draft,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_draft,
                            R.string.DeskPortal_Label_draft,
                            totalCount.toString()
                        ) else selectedDrafts.size.toString()
                    )
                    screenTitleView = data
                }

                "zpDelete" -> {
                    data.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Options_delete
                        )
                    )
                    data.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(
                        context,
                        com.zoho.desk.asap.common.R.drawable.zdp_ic_action_delete
                    ))
                    // The delete action is visible only while at least one draft is selected.
                    data.isHide = selectedDrafts.size == 0
                    deleteIconView = data
                }
            }
        }
        return items
    }

    /**
     * Holds the selected rows; draftAction adds and removes entries, and the same list object is
     * the one deleteDrafts iterates.
     */
    var selectedDrafts = ArrayList<ZPlatformContentPatternData>()
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onLongPressedListItem", "selectListItem" -> {
                // The && binds tighter than ||, so this means a long press always toggles
                // selection, while a plain tap toggles only when a selection is already active; a
                // tap with nothing selected falls through and returns the tapped draft.
                if (actionKey == "onLongPressedListItem" || actionKey == "selectListItem" && selectedDrafts.size > 0) {
                    draftAction(data as ZPlatformContentPatternData)
                    return
                }
                val item = (data as? ZPlatformContentPatternData)?.data as CommunityTopic
                val bundle = Bundle().apply {
                    // The chosen draft goes back to the caller as JSON under "topicData", and
                    // setResultAndFinish closes this screen with it.
                    putString("topicData", gson.toJson(item))
                }
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_DRAFT_SELECT,
                    ZDPEvents.EventScreen.TOPIC_EDITOR
                )
                navHandler?.setResultAndFinish(reqKey, bundle)
            }

            "onDeleteClick" -> navHandler?.startNavigation(
                ZPlatformNavigationData()
                    .passOn()
                    .setRequestKey(actionKey)
                    .add()
                    .setNavigationKey("asapAlertDialogScreen")
                    .passData(getBundle(actionKey))
                    .build()
            )
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Builds on the base bundle and adds the delete confirmation message, title and positive
        // button label for the alert dialog screen.
        val bundle = super.getBundle(actionKey)
        bundle.putString(
            "alertMsg",
            deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_delete_draft_alert_msg
            )
        )
        bundle.putString(
            "alertTitle",
            deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_delete_draft_alert_title
            )
        )
        bundle.putString(
            "alertPositiveButton",
            deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.common.R.string.DeskPortal_Options_delete
            )
        )
        return bundle
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        if (requestKey == "onDeleteClick" && data != null) {
            val res = data.getString("alertRes")
            // Only the dialog's "zdp_alert_ok" answer triggers deletion; a null bundle, another
            // request key or any other answer does nothing.
            if (res != null && res == "zdp_alert_ok") {
                deleteDrafts()
            }
        }
    }

    private fun deleteDrafts() {
        // An empty selection maps to null so the let block is skipped and no calls or UI changes
        // happen.
        val draftsList = if (selectedDrafts.isEmpty()) null else selectedDrafts
        draftsList?.let {
            val group = ASAPDispatcherGroup()
            // Rows are removed and the count lowered before any server call answers; e.g.
            // totalCount 10 with 3 selected shows 7 immediately.
            uiHandler?.removeData(selectedDrafts)
            totalCount -= selectedDrafts.size.toInt()
            refreshTopNavigation()
            for (item in draftsList) {
                // Each enter is paired with the success or error handler that receives the same
                // group, so notify runs DraftDeleteCompletion only after all deletions have
                // reported back.
                group.enter()
                communityRepository.deleteTopic(
                    item.uniqueId,
                    null,
                    true,
                    DraftDeletedAction(this, item, group),
                    TopicDeleteErrorHandler(this, group))
            }

            group.notify(DraftDeleteCompletion(this))
        }
    }

    private fun draftAction(item: ZPlatformContentPatternData) {

        // Selection is toggled by the row's current patternKey, not by membership in
        // selectedDrafts, so both must stay in step.
        if (item.patternKey == "zpSelectedPickListHolder") {
            selectedDrafts.remove(item)
            item.patternKey = "zpPickListHolder"
        } else {
            selectedDrafts.add(item)
            item.patternKey = "zpSelectedPickListHolder"
        }
        // Re-rendering the top bar updates the title count and delete icon; updateData redraws the
        // row so bindListItem can hide or show its icon.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.updateData(item)
    }

    /**
     * Shows the server message, except when the exception's error code is 101, where the
     * no-network message is shown instead; a null exception or null code keeps the server message.
     */
    fun handleErrorToast(exception: ZDPortalException?, serverErrorMsg: String) {
        var msg = serverErrorMsg
        if (exception?.errorCode != null) {
            if (exception.errorCode == 101) {
                msg = deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_errormsg_no_network_connection_toast
                )
            }
        }
        uiHandler?.showToast(msg)

    }

    private fun refreshTopNavigation() {
        val uiHandler = this.uiHandler
        uiHandler?.run {
            val ZPTopNavigationBar = ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar
            // Resets the title to the lowered totalCount and hides the delete icon, then pushes
            // only these two views to the top bar instead of re-rendering the whole segment.
            screenTitleView.setData(
                deskCommonUtil.getString(
                    context,
                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_draft,
                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_draft,
                    R.string.DeskPortal_Label_draft, totalCount.toString()
                )
            )
            deleteIconView.isHide = true
            val items = arrayListOf(screenTitleView, deleteIconView)
            updateSegmentItemUI(
                ZPTopNavigationBar,
                items
            )
        }
    }

    /**
     * Load-more offset is fixed at 25.
     */
    override fun getLoadMoreOffset(): Int = 25

    override fun retryAction() {
        uiHandler?.refresh()
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The server is asked only for a further page or when nothing is cached; otherwise the
        // cached rows are handed back unchanged, e.g. on a re-render.
        val isNeedApiCall = isLoadMore || currentListData.isEmpty()
        if (isNeedApiCall) {
            noDataErrorHeaderRes = (com.zoho.desk.asap.asap_community.R.string.DeskPortal_Options_noDrafts)
            noDataErrorDescRes = ("")
            // fromIdx sets the page start; the updater and failure callbacks receive this binder
            // and the list callbacks to report results.
            communityRepository.getMyDraftTopics(fromIdx, TopicDraftsListUpdater(this, onListSuccess), TopicDraftsFailureCallback(this, onFail))
        } else onListSuccess.invoke(currentListData)
    }


    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        // Back with an active selection only clears it; back without one may pass a refresh flag
        // to the caller.
        val isClearAction = selectedDrafts.isEmpty()
        var pair: Pair<String, Bundle?>? = null
        if (!isClearAction) {
            selectedDrafts.forEach { item ->
                uiHandler?.run {
                    // Each selected row is reset to the unselected pattern and redrawn so its
                    // draft icon shows again.
                    item.patternKey = "zpPickListHolder"
                    updateData(item)
                }
            }
            selectedDrafts.clear()
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)

        } else if (needRefresh) {
            // When needRefresh is set, the caller gets "isNeedRefreshDraftsCount" under reqKey.
            pair = Pair(reqKey, Bundle().apply {
                putBoolean("isNeedRefreshDraftsCount", true)
            })
        }
        // The Boolean is true only when a selection was just cleared.
        return Pair(!isClearAction, pair)
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        // Only unchecking is handled: the row is looked up by uniqueId in the cached list and
        // toggled through draftAction; an id not found there is ignored.
        if (!isChecked) {
            var item = currentListData.find {
                it.uniqueId == recordId
            }
            item?.let {
                draftAction(item)
            }
        }
    }

}
