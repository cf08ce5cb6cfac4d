package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * A topic deleted through CommunityAPIRepo.deleteTopic: the local topic row goes, and for a
 * topic that was not a draft its category is marked as not followed before the success action
 * runs.
 */
class TopicDeleteCallback(
    val host: CommunityAPIRepo,
    val key: String?,
    val flag: Boolean,
    val value: String?,
    val callback: () -> Unit,
    val owner: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityDeleteTopicCallback {

    override fun onException(exception: ZDPortalException) {
        owner(exception)
    }

    override fun onTopicDeleted() {
        host.communityDatabase.deskTopicDAO()
            .deleteTopic(key)
        // The category flag is cleared only when flag is false.
        if (!flag) {
            host.communityDatabase.deskCommunityCategoryDAO()
                .updateFollowing(value, false)
        }
        callback()
    }
}
