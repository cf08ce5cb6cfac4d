/*
 * On a successful follow or unfollow, runs the success action first. It then flips the stored
 * topic's isFollowing in the database inside one transaction. Failures go straight to the error
 * callback.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDao_Impl

/**
 * A topic followed or unfollowed (CommunityAPIRepo.followTopic): the stored topic's follow flag
 * is flipped after the success action runs.
 */
class TopicFollowCallback(
    val owner: () -> Unit,
    val store: CommunityAPIRepo,
    val manager: String?,
    val source: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityFollowCallback {

    override fun onException(portalException: ZDPortalException) {
        source(portalException)
    }

    override fun onFollowSuccess() {
        owner()
        val dao = store.communityDatabase.deskTopicDAO()
        val topicId = manager
        val topicDao = dao as TopicDao_Impl
        val _db = topicDao.db
        _db.beginTransaction()
        try {
            // The flag is toggled from its stored value rather than set to a given value. A topic
            // not stored locally is left alone, and each success flips it once.
            val _result: TopicEntity? = topicDao.getTopicById(topicId)
            if (_result != null) {
                _result.isFollowing = !_result.isFollowing
                topicDao.updateTopic(_result)
            }
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }
}
