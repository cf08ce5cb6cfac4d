/*
 * Reports the fetched drafts count to target, then runs handler when AddEditTopicBinder is editing
 * a draft.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity

/**
 * Success callback of AddEditTopicBinder's drafts count fetch.
 */
class DraftsCountCallback(
    val target: AddEditTopicLambda,
    val arg: AddEditTopicBinder,
    val handler: TopicFormResetAction
) : (DeskTopicsList, Boolean) -> Unit {

    override fun invoke(p1: DeskTopicsList, p2: Boolean) {
                // target always receives the count first, whether or not the topic is a draft.
                val topicsList = p1
                (target).invoke(topicsList.count)
                val binder = arg
                // For a draft, handler runs after the loop whether data is empty or not; for a
                // non-draft it never runs.
                if (binder.isDraft) {
                    val data = topicsList.data
                    if (data.isNotEmpty()) {
                        val iterator = data.iterator()
                        while (iterator.hasNext()) {
                            val id = iterator.next().id
                            val topicData: TopicBaseEntity? = binder.topicData
                            if (id == topicData?.id) {
                                break
                            }
                        }
                    }
                    (handler).invoke()
                }
    }
}
