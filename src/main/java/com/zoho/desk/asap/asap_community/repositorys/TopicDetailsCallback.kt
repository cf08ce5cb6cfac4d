/*
 * Merges a downloaded topic with its stored row for CommunityAPIRepo. The topic is copied into a
 * TopicEntity through a Gson round trip. Inside one database transaction, a stored row, if there
 * is one, lends its row id and latest comment time, and is then overwritten with the entity marked
 * as having details. The entity goes to the success callback with true whether or not a row was
 * stored, and a null topic is failure 104.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDao_Impl

/**
 * A topic's details (CommunityAPIRepo.getTopic): a topic already stored locally is updated with
 * the details, its view count raised by one; no topic is failure 104.
 */
class TopicDetailsCallback(
    val first: CommunityAPIRepo,
    val second: String?,
    val third: (TopicEntity?, Boolean) -> Unit,
    val fourth: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityTopicDetailsCallback {

    override fun onCommunityTopicDetailsDownloaded(topic: CommunityTopic?) {
        if (topic != null) {
            val repository = first
            val json = repository.gson.toJson(topic)
            val topicEntity = repository.gson.fromJson(json, TopicEntity::class.java) as TopicEntity?
            val topicDao = repository.communityDatabase.deskTopicDAO()
            val topicId = second
            topicEntity!!
            // The DAO is cast to TopicDao_Impl to reach its db, so the read and the update commit
            // together in one transaction.
            val topicDaoImpl = topicDao as TopicDao_Impl
            val database = topicDaoImpl.db
            database.beginTransaction()
            try {
                val storedTopic = topicDaoImpl.getTopicById(topicId)
                if (storedTopic != null) {
                    topicEntity.rowId = storedTopic.rowId
                    topicEntity.isDetailsFetched = true
                    topicEntity.latestCommentTime = storedTopic.latestCommentTime
                    val viewCount = topicEntity.viewCount
                    // Example: viewCount "41" is saved and returned as "42". A null count stays
                    // null, and a non-numeric count throws NumberFormatException inside the
                    // transaction.
                    topicEntity.viewCount =
                        if (viewCount != null) (Integer.parseInt(viewCount) + 1).toString() else null
                    topicDaoImpl.updateTopic(topicEntity)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            third.invoke(topicEntity, true)
        } else {
            fourth.invoke(ZDPortalException(104, "No data"))
        }
    }

    override fun onException(exception: ZDPortalException) {
        fourth.invoke(exception)
    }
}
