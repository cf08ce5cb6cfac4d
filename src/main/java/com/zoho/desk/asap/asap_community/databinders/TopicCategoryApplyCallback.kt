/*
 * Copies the fetched category's lock state and respond permission onto TopicDetailsBinder and sets
 * its refresh flag, then shows the topic through invokeSuccess with the given success callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Applies the fetched topic's category (lock, respond permission) to TopicDetailsBinder, then
 * shows the topic.
 */
class TopicCategoryApplyCallback(
    val binder: TopicDetailsBinder,
    val topic: TopicEntity,
    val onSuccess: (ZPlatformContentPatternData) -> Unit,
    val needRefresh: Boolean
) : (CommunityCategoryEntity) -> Unit {

    override fun invoke(p: CommunityCategoryEntity) {
                val entity = p

                binder.isLocked = entity.isLocked

                // Without a permission list the topic may be answered.
                var hasPermission = true
                // With a permission list present, responding is allowed only if the list contains
                // "RESPOND". For example, ["READ"] gives false.
                if (entity.permissions != null) {
                    val permissions = entity.permissions
                    if (permissions == null || !permissions.contains("RESPOND")) {
                        hasPermission = false
                    }
                }

                binder.hasPermToRespond = hasPermission

                binder.needRefresh = needRefresh

                binder.invokeSuccess(topic, onSuccess)
    }
}
