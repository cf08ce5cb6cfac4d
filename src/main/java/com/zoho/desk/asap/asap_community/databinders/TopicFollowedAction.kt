/*
 * After a follow or unfollow succeeds, flips the shown topic's notifyMe relative to the given
 * entity, marks TopicDetailsBinder for refresh and fires the follow or unfollow event for the
 * topic detail screen.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

/**
 * Success callback of TopicDetailsBinder's follow / unfollow.
 */
class TopicFollowedAction(val receiver: TopicDetailsBinder, val argument: TopicEntity) : () -> Unit {

    override fun invoke() {
                val currentTopicData = (receiver).topicData
                var topicEntity = argument
                // notifyMe is derived from the passed entity, not from the shown topic, and is
                // skipped when no topic is shown. The event is chosen by the entity's isFollowing.
                if (currentTopicData != null) currentTopicData.notifyMe = !topicEntity.notifyMe
                receiver.needRefresh = true
                receiver.triggerAnEvent(
                    if (topicEntity.isFollowing) ZDPEvents.EventName.COMMUNITY_TOPIC_FOLLOW
                    else ZDPEvents.EventName.COMMUNITY_TOPIC_UNFOLLOW,
                    ZDPEvents.EventScreen.TOPIC_DETAIL
                )
    }
}
