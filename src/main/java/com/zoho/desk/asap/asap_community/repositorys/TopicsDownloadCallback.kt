/*
 * Stores a downloaded page of community topics in the local database and hands it to
 * resultHandler. Cached topics are keyed by category, sort and filter, and the callback writes or
 * deletes them only when clearExisting is true: page 1 replaces that cache, and later pages append
 * to it.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity

class TopicsDownloadCallback(
    private val repo:CommunityAPIRepo,
    private val clearExisting: Boolean?,
    private val page: Int,
    private val categoryId: String?,
    private val sortBy: String?,
    private val filter: String?,
    private val resultHandler:((ArrayList<TopicEntity>, Boolean, Boolean)->Unit),
    private val pageSize: Int,
    errorHandler: Function1<*, Any?>
) : ZDPortalCallback.CommunityTopicsCallback {
    @Suppress("UNCHECKED_CAST")
    private val errorHandler = errorHandler as (Any?) -> Any?

    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        val topicsData: ArrayList<TopicEntity>?
        if (topicsList.data.isNullOrEmpty()) {
            // An empty first page clears the stale cache before error 104 No data is reported.
            if(page==1 && clearExisting==true){
                repo.communityDatabase.deskTopicDAO()
                    .deleteTopicsByCategory(
                        categoryId, sortBy, filter
                    )
            }
            errorHandler.invoke(ZDPortalException(104, "No data"))
        } else {
            val topicsJson=repo.gsonObj.toJson(topicsList.data)
            topicsData = repo.gsonObj.fromJson(
                topicsJson, object : TypeToken<ArrayList<TopicEntity>>() {}.type)
            if (clearExisting==true){
                if(page==1) {
                    repo.communityDatabase.deskTopicDAO()
                        .deleteTopicsByCategory(
                            categoryId, sortBy, filter
                        )
                }
                repo.communityDatabase.deskTopicDAO().insertTopics(topicsData!!)
            }
            // The middle flag means another page may exist: with pageSize 20, a full page of 20
            // gives true, and 7 items give false.
            resultHandler.invoke(topicsData!!, topicsList.data.size == pageSize, false)
        }
    }

    override fun onException(exception: ZDPortalException) {
        // Error code 101 keeps the cached first page; any other failure on page 1 clears it.
        if (page==1 && exception.errorCode!=101 &&
            clearExisting==true){
            repo.communityDatabase.deskTopicDAO()
                .deleteTopicsByCategory(categoryId, sortBy, filter)
        }
        errorHandler.invoke(exception)
    }
}
