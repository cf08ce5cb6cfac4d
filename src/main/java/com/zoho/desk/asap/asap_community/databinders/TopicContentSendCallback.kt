/*
 * Stores the tag-free editor content as the binder's current content before starting the topic
 * send with the captured category id.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

/**
 * Receives the editor content with tags removed and sends the topic (AddEditTopicBinder.checkForTagRemoval).
 */
class TopicContentSendCallback(
    val binder: AddEditTopicBinder,
    val categoryId: String?,
    val onSuccess: (CommunityTopic) -> Unit,
    val onFail: (ZDPortalException) -> Unit
) : (String) -> Unit {

    override fun invoke(p1: String) {
                val content: String = p1
                binder.currentContent = content
                // The category id is cast to a non-null String, so a null id throws here and
                // nothing is sent.
                binder.triggerSendApi(
                    categoryId as String,
                    onSuccess,
                    onFail,
                )
    }
}
