package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

/**
 * Receives the editor content with tags removed and sends the topic (AddEditTopicBinder.checkForTagRemoval).
 */
class TopicContentSendCallback(
    val i: AddEditTopicBinder,
    val j1: String?,
    val k: (CommunityTopic) -> Unit,
    val l: (ZDPortalException) -> Unit
) : (String) -> Unit {

    override fun invoke(p1: String) {
                val content: String = p1
                val binder: AddEditTopicBinder = i
                // Content is set before triggerSendApi is called.
                binder.currentContent = content
                binder.triggerSendApi(
                    j1 as String,
                    k,
                    l,
                )
    }
}
