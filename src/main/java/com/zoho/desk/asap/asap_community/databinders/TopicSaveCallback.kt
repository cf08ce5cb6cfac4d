/*
 * Reacts to a successful topic save for an AddEditTopicBinder, which it reads and changes
 * throughout. It shows a toast, syncs the drafts store and records the saved topic. It then either
 * hands the result back to the earlier binders or opens the topic detail screen, and ends by
 * firing one ZDPEvents event.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

// Handles a topic that was saved successfully: updates drafts, then either returns the result or opens the topic view
class TopicSaveCallback(private val binder: AddEditTopicBinder) : (CommunityTopic) -> Unit {
    override fun invoke(data: CommunityTopic) {
        val resultTopic = data
        // getToastMessage is given the draft-added, topic-added, draft-updated and topic-updated
        // strings, and the binder decides which one to show.
        binder.uiHandler?.showToast(binder.getToastMessage(
            R.string.DeskPortal_Toastmsg_draft_added_success, R.string.DeskPortal_Toastmsg_topic_added_success,
            com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_update_success, R.string.DeskPortal_Toastmsg_topic_update_success)
        )
        binder.communityRepository.updateDrafts(resultTopic, isDraft = binder.isDraft ,isSaveAsDraft = binder.isSaveAsDraft)
        binder.topicDataAfterSumission = resultTopic
        var eventName: ZDPEvents.EventName
        // Editing a published topic or saving as draft goes back to the earlier screens. A new
        // topic, or a draft being published (topicData set, isDraft true, isSaveAsDraft false),
        // takes the else branch and opens the detail view.
        if((binder.topicData != null && !binder.isDraft )|| binder.isSaveAsDraft) {
            binder.checkAndSetResultToPrevBinders(resultTopic)
            eventName = if(binder.isSaveAsDraft)
                ZDPEvents.EventName.COMMUNITY_DRAFT_ADD
            else
                ZDPEvents.EventName.COMMUNITY_TOPIC_EDIT
        }
        else {
            // Set before the navHandler null check, so it is true even when no navigation starts.
            binder.isTopicViewStarted = true
            binder.navHandler?.let { handler ->
                val navData = ZPlatformNavigationData().passOn().add()
                    .setRequestKey("topicView")
                    .setNavigationKey("communityTopicDetailViewScreen")
                val bundle = binder.getBundle("topicView").apply {
                    putString("topicData", binder.gson.toJson(resultTopic))
                    putString("communityTopicId", resultTopic.id)
                    putBoolean("isHideSideMenu", true)
                }
                handler.startNavigation(navData.passData(bundle).build())
            }
            eventName = ZDPEvents.EventName.COMMUNITY_TOPIC_ADD
        }
        // Both branches reach this line, so each successful save fires exactly one event.
        binder.triggerAnEvent(eventName, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }
}
