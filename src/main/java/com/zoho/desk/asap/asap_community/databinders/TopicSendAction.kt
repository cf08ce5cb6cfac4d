package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

/**
 * Sends the topic when the editor content needed no tag removal (AddEditTopicBinder.checkForTagRemoval).
 */
class TopicSendAction(
    private val `$receiver`: AddEditTopicBinder,
    private val `$d`: String?,
    private val `$repository`: (CommunityTopic) -> Unit,
    private val `$scope`: (ZDPortalException) -> Unit
) : () -> Unit {

    override fun invoke() {
                (`$receiver`).triggerSendApi(`$d` as String, `$repository`, `$scope`)
    }
}
