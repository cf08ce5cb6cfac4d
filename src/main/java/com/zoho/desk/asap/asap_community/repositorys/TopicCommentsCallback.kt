package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity

/**
 * A page of a topic's comments (CommunityAPIRepo.getTopicComments), copied into the local entity
 * type; a full page of 25 means more may follow.
 */
class TopicCommentsCallback(
    val first: CommunityAPIRepo,
    val third: (ZDPortalException) -> Unit,
    val second: (List<CommunityTopicCommentEntity>, Boolean) -> Unit
) : ZDPortalCallback.CommunityTopicCommentsCallback {

    override fun onCommunityTopicCommentsDownloaded(topicCommentsList: List<CommunityTopicComment>) {
        val repo = first
        val json = repo.gson.toJson(topicCommentsList)
        val entities = repo.gson.fromJson<Any>(
            json,
            object : TypeToken<List<CommunityTopicCommentEntity>>() {}.type
        )
        val list = entities as List<CommunityTopicCommentEntity>
        // a full page means more comments may follow
        val hasMore = topicCommentsList.size == 25
        second.invoke(list, hasMore)
    }

    override fun onException(exception: ZDPortalException) {
        third.invoke(exception)
    }
}
