/*
 * Callback that rebuilds stickyPosts as a header row, then the topic rows, then a show-more row
 * when there are more topics than ITEM_COUNT_TO_SHOW, and then leaves the shared
 * ASAPDispatcherGroup. The isYourTopic and isLoadMoreEnable arguments are not read.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.R as CommonR
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class StickyPostsUpdater(private val categoriesListBinder: CategoriesListBinder, private val dispatcherGroup: ASAPDispatcherGroup):(List<TopicEntity>?, Boolean, Boolean)-> Unit {
    override fun invoke(
        topics: List<TopicEntity>?,
        isYourTopic: Boolean,
        isLoadMoreEnable: Boolean
    ) {
        // Null input becomes an empty list, which yields only the header.
        val topicsList = topics.orEmpty()
        categoriesListBinder.stickyPosts.clear()
        categoriesListBinder.stickyPosts.add(
            ZPlatformContentPatternData(
                categoriesListBinder.STICKY_POSTS,
                R.string.DeskPortal_Community_Label_sticky_post,
                "zpSectionHeaderPattern"
            )
        )
        // The flag is true only when the list is longer than ITEM_COUNT_TO_SHOW. If that limit
        // were 3, four topics would pass true and three would pass false.
        categoriesListBinder.stickyPosts.addAll(categoriesListBinder.getAsDataList(
            topicsList,
            topicsList.size > categoriesListBinder.ITEM_COUNT_TO_SHOW
        ))
        if (topicsList.size > categoriesListBinder.ITEM_COUNT_TO_SHOW) {
            categoriesListBinder.stickyPosts.add(
                ZPlatformContentPatternData(
                    "stickyPosts",
                    categoriesListBinder.deskCommonUtil.getString(
                        categoriesListBinder.context,
                        CommonR.string.DeskPortal_Label_show_more
                    ), "zpShowMorePattern"
                )
            )
        }
        // leave() comes after every list change, so it runs whether or not the show-more row was
        // added.
        dispatcherGroup.leave()

    }

}
