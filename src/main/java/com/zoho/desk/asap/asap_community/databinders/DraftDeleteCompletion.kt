/*
 * A no-argument callback on TopicDraftsListBinder. With no drafts selected it shows a
 * topic-deleted toast and fires a draft-delete event; otherwise it resets the list state and
 * refreshes.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DraftDeleteCompletion(private val topicDraftsListBinder: TopicDraftsListBinder) : () -> Unit {
    override fun invoke() {
        if (topicDraftsListBinder.selectedDrafts.isEmpty()) {
            topicDraftsListBinder.uiHandler?.showToast(topicDraftsListBinder.deskCommonUtil.getString(topicDraftsListBinder.context, R.string.DeskPortal_Toastmsg_topic_deleted))
            topicDraftsListBinder.triggerAnEvent(ZDPEvents.EventName.COMMUNITY_DRAFT_DELETE, ZDPEvents.EventScreen.TOPIC_EDITOR)
            // The no-data state is rendered only when the binder's total count reads zero.
            if (topicDraftsListBinder.totalCount == 0) {
                topicDraftsListBinder.uiHandler?.renderUIState(
                    ZPlatformUIProtoConstants.ZPUIStateType.noData, true)
            }
        } else {
            topicDraftsListBinder.selectedDrafts.clear()
            topicDraftsListBinder.currentListData.clear()
            // fromIdx goes back to 1 while the selection and row data are emptied, so paging state
            // restarts before the refresh.
            topicDraftsListBinder.fromIdx = 1
            topicDraftsListBinder.uiHandler?.refresh()
        }
    }

}
