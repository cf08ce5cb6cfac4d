/*
 * Handles a topic update result by optionally refreshing the local cache and then always passing
 * the topic to the success callback. The cache is left alone when skipCache is set or the topic
 * status is AWAITINGAPPROVAL. Otherwise a category update marks the category followed, and a topic
 * update rewrites the cached topic row.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.entities.TopicEntity

class TopicUpdateCallback(
    private val skipCache: Boolean,
    private val isCategoryUpdate: Boolean,
    private val repo: CommunityAPIRepo,
    private val topicId:String?,
    successCallback: Function1<*, Any?>,
    errorCallback: Function1<*, Any?>
) : ZDPortalCallback.CommunityUpdateTopicCallback {
    @Suppress("UNCHECKED_CAST")
    private val successCallback = successCallback as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    private val errorCallback = errorCallback as (Any?) -> Any?

    override fun onTopicUpdated(topicDetails: CommunityTopic) {
        if (topicDetails.status != "AWAITINGAPPROVAL" && !skipCache) {
            if (isCategoryUpdate) {
                repo.communityDatabase.deskCommunityCategoryDAO()
                    .updateFollowing(topicDetails.categoryId, true)
            } else {
                val topicDao = repo.communityDatabase.deskTopicDAO()
                val topicEntity: TopicEntity = repo.gson.fromJson(
                    repo.gson.toJson(topicDetails), TopicEntity::class.java
                )
                val database = repo.communityDatabase
                database.beginTransaction()
                // The lookup uses the constructor's topicId; if no row is cached, nothing is
                // written and the transaction still commits empty.
                try {
                    // Carry over the local state of the cached topic and count this view
                    val cachedTopic = topicDao.getTopicById(topicId)
                    if (cachedTopic != null) {
                        topicEntity.rowId = cachedTopic.rowId
                        topicEntity.isDetailsFetched = true
                        topicEntity.latestCommentTime = cachedTopic.latestCommentTime
                        // The count is kept as a string, e.g. "41" becomes "42" and null stays
                        // null; a non-numeric value throws, so the transaction ends without being
                        // marked successful and rolls back, and successCallback is never reached.
                        topicEntity.viewCount = topicEntity.viewCount?.let { (it.toInt() + 1).toString() }
                        topicDao.updateTopic(topicEntity)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
        successCallback.invoke(topicDetails)
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }

}
