/*
 * Callback with the topic-list signature that rebuilds mostDiscussedTopics as a section header
 * followed by the rows from getAsDataList, then leaves the shared ASAPDispatcherGroup.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class MostDiscussedTopicsUpdater(private val categoriesListBinder: CategoriesListBinder, private val dispatcherGroup: ASAPDispatcherGroup):(List<TopicEntity>?, Boolean, Boolean)-> Unit {
    override fun invoke(
        topics: List<TopicEntity>?,
        isYourTopic: Boolean,
        isLoadMoreEnable: Boolean
    ) {
        // A null topic list becomes empty, leaving only the header row.
        val topicsList = topics.orEmpty()
        categoriesListBinder.mostDiscussedTopics.clear()
        categoriesListBinder.mostDiscussedTopics.add(ZPlatformContentPatternData(categoriesListBinder.MOST_DIS_TOPICS, R.string.DeskPortal_Community_topic_type_most_discussed_topics, "zpSectionHeaderPattern"))
        // isYourTopic and isLoadMoreEnable are never read, and false is always passed as the
        // second getAsDataList argument.
        categoriesListBinder.mostDiscussedTopics.addAll(categoriesListBinder.getAsDataList(topicsList, false))
        dispatcherGroup.leave()
    }

}
