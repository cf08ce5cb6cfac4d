package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity

/**
 * A page of topic search results (CommunityAPIRepo.searchTopics): the topics come back as
 * entities, a full page of 25 means more may follow, and the search string is handed back as the
 * key.
 */
class TopicSearchCallback(
    val first: (List<TopicEntity>?, Boolean, Boolean, String) -> Unit,
    val second: CommunityAPIRepo,
    val third: String,
    val fourth: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityTopicsCallback {

    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        val repository = second
        val gsonObj = repository.gsonObj
        val topicJsonObj: List<TopicEntity> = gsonObj.fromJson(
            gsonObj.toJson(topicsList.data),
            object : TypeToken<List<TopicEntity>>() {}.type
        )
        first.invoke(
            topicJsonObj,
            topicsList.data.size == 25,
            false,
            third
        )
    }

    override fun onException(exception: ZDPortalException) {
        fourth.invoke(exception)
    }
}
