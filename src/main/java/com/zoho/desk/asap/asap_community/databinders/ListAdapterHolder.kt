/*
 * Rebuilds the binder's announcements section from fetched topics. The section becomes a header
 * row, then the topic rows made by the binder, then a show-more row when exactly five topics
 * arrive. After that the callback leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ListAdapterHolder(
    private val binder: CategoriesListBinder, private val group: ASAPDispatcherGroup
) : Function3<List<TopicEntity>?, Boolean, Boolean, Unit> {

    /**
     * Only topics is read here; both Boolean arguments are ignored.
     */
    override fun invoke(
        topics: List<TopicEntity>?,
        strings: Boolean,
        flags: Boolean
    ) {
        val topicsList = topics.orEmpty()
        binder.announcements.clear()
        binder.announcements.add(
            ZPlatformContentPatternData(
                binder.ANNOUNCEMENTS,
                R.string.DeskPortal_Community_topic_type_announcements,
                "zpSectionHeaderPattern"
            )
        )
        // The second argument tells getAsDataList whether five topics came back; how it uses that
        // flag is decided in the binder.
        binder.announcements.addAll(
            binder.getAsDataList(
                topicsList,
                topicsList.size == 5
            )
        )
        // Only a count of exactly five adds the show-more row. With 4 or 6 topics, no show-more
        // row is added.
        if (topicsList.size == 5) {
            // The show-more row always uses the fixed id "ANNOUNCEMENT".
            binder.announcements.add(
                ZPlatformContentPatternData(
                    "ANNOUNCEMENT",
                    binder.deskCommonUtil.getString(
                        binder.context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more
                    ),
                    "zpShowMorePattern"
                )
            )
        }
        group.leave()
    }
}
