package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic

/**
 * Continues the save once a topic has been moved to its new category (AddEditTopicBinder).
 */
class TopicTagRemovalAction(
    private val `$receiver`: AddEditTopicBinder,
    private val `$d`: String?,
    private val `$repository`: (CommunityTopic) -> Unit,
    private val `$scope`: (ZDPortalException) -> Unit
) : () -> Unit {

    override fun invoke() {
                (`$receiver`).checkForTagRemoval(
                    `$d`,
                    `$repository`,
                    `$scope`
                )
    }
}
