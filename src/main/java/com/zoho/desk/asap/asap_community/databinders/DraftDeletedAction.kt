/*
 * Removes one deleted draft from TopicDraftsListBinder's selection and list, marks the binder for
 * refresh, records the deletion in the community repository, then leaves the ASAPDispatcherGroup.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Success callback of one draft's delete in TopicDraftsListBinder.deleteDrafts.
 */
internal class DraftDeletedAction(
    val binder: TopicDraftsListBinder,
    val draft: ZPlatformContentPatternData,
    val group: ASAPDispatcherGroup
) : () -> Unit {

    override fun invoke() {
                val topicDraftsListBinder = binder
                topicDraftsListBinder.needRefresh = (true)
                var selectedDrafts = topicDraftsListBinder.selectedDrafts
                var data = draft
                selectedDrafts.remove(data)
                topicDraftsListBinder.currentListData.remove(data)
                // fromIdx drops by one per removed draft, matching the one item taken out of
                // currentListData.
                topicDraftsListBinder.fromIdx--
                topicDraftsListBinder.communityRepository.updateDrafts(
                    data.data as CommunityTopic,
                    true,
                    false
                )
                (group).leave()
    }
}
