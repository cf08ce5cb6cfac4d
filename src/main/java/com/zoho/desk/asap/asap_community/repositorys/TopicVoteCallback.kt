/*
 * After a vote succeeds, runs the success action and then, inside one transaction, marks the
 * stored topic voted and raises its like count. Failures go to the error callback.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.localdata.TopicDao_Impl

/**
 * A vote on a topic (CommunityAPIRepo.voteTopic): the stored topic is marked voted and its like
 * count raised by one.
 */
class TopicVoteCallback(
    val primary: () -> Unit,
    val secondary: CommunityAPIRepo,
    val tertiary: String?,
    val quaternary: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityVoteTopicCallback {

    override fun onException(exception: ZDPortalException?) {
        // A null exception throws here instead of reaching the callback.
        quaternary.invoke(exception!!)
    }

    override fun onTopicVoted() {
        primary()
        val topicDAO =
            (secondary.communityDatabase.deskTopicDAO())
        val id = tertiary
        val dao = topicDAO as TopicDao_Impl
        val db = dao.db
        db.beginTransaction()
        try {
            dao.getTopicById(id)?.let {
                // Example: likeCount "9" becomes "10". A null count stays null, and a topic not
                // stored locally is skipped.
                it.likeCount = it.likeCount?.let { count -> (count.toInt() + 1).toString() }
                it.isVoted = true
                dao.updateTopic(it)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
