/*
 * Delivers portal results for a category download, a comment update and a topic add to one success
 * handler, and every exception to one error handler. Category and comment responses become local
 * entities by serializing them with repo.gson and parsing the JSON back as the entity class, so
 * fields carry over by matching JSON names.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity

class CommunityEntityCallback internal constructor(
    private val repo:CommunityAPIRepo,
    successHandler: Function1<*, Any?>,
    errorHandler: Function1<*, Any?>,
    private val handlerType: Int
):
    ZDPortalCallback.CommunityCategoryCallback,
    ZDPortalCallback.CommunityUpdateCommentCallback,
    ZDPortalCallback.CommunityAddTopicCallback{
    @Suppress("UNCHECKED_CAST")
    private val successHandler = successHandler as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    private val errorHandler = errorHandler as (Any?) -> Any?

    override fun onCommunityCategoryDownloaded(category: CommunityCategory) {
        val categoryEntity=repo.gson.fromJson(repo.gson.toJson(category),
            CommunityCategoryEntity::class.java)!!
        successHandler.invoke(categoryEntity)

    }

    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }

    /**
     * A null comment serializes to JSON null, which parses back to null, so the !! throws before
     * the success handler runs.
     */
    override fun onTopicCommentUpdated(comment: CommunityTopicComment?) {
        successHandler.invoke(repo.gson.fromJson(
            repo.gson.toJson(comment),
            CommunityTopicCommentEntity::class.java)!!)
    }

    /**
     * The category is marked followed in the local database only when the topic is not awaiting
     * approval; the handler then gets the raw topic, not an entity, in both cases.
     */
    override fun onTopicAdded(topicDetails: CommunityTopic) {
        if(topicDetails.status != "AWAITINGAPPROVAL") {
            repo.communityDatabase.deskCommunityCategoryDAO()
                .updateFollowing(topicDetails.categoryId, true)
        }
        successHandler.invoke(topicDetails)
    }
}
