/*
 * Handles the outcome of saving a topic reply or comment, chosen by mode. Mode 0 takes the saved
 * entity, shows the success toast, returns a result bundle and finishes the form, then logs an
 * analytics event. Any other mode takes the exception, shows an error toast and takes the screen
 * out of its loading state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicReplyResultHandler(private val binder: TopicReplyBinder, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(mode) {
            0 -> {
                val entity = result as CommunityTopicCommentEntity
                // When a reply id is set, the entity gets the binder's comment id before it goes
                // into the result bundle.
                if (binder.mReplyId != null) {
                    entity.commentId = binder.mCommentId
                }
                binder.uiHandler?.showToast(binder.getSuccessToastMsg())
                binder.setResultAndFinishForm(binder.getResultBundle(entity))
                // conversationType 0 maps to reply events and 1 to comment events, and eventType 0
                // maps to add and 1 to edit. Any other pair falls through to comment edit; for
                // example, conversationType 2 with eventType 0 logs COMMUNITY_COMMENT_EDIT.
                binder.triggerAnEvent(
                    if (binder.conversationType == 0 && binder.eventType == 0) ZDPEvents.EventName.COMMUNITY_REPLY_ADD else if (binder.conversationType == 0 && binder.eventType == 1) ZDPEvents.EventName.COMMUNITY_REPLY_EDIT else if (binder.conversationType == 1 && binder.eventType == 0) ZDPEvents.EventName.COMMUNITY_COMMENT_ADD else ZDPEvents.EventName.COMMUNITY_COMMENT_EDIT,
                    ZDPEvents.EventScreen.TOPIC_COMMENTS
                )
            }
            else -> {
                val error = result as ZDPortalException
                // The network error message is shown when checkForNetworkErrorMessage returns one;
                // otherwise the binder's generic failure text is shown.
                binder.uiHandler?.showToast(ZDPCommonUtil.getInstance(binder.context).checkForNetworkErrorMessage(error) ?: binder.getFailedToastMsg())
                binder.isdataloading = false
                binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                binder.hideLoader()
            }
        }
    }
}
