/*
 * After a successful follow or unfollow, updates locally cached state and then signals completion;
 * failures go straight to the error handler. callbackType 0 edits the cached category row, and any
 * other value edits the in-memory list of followed users held by repo.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser

class FollowCallback internal constructor(
    private val repo:CommunityAPIRepo,
    private val entityId: String?,
    private val completionHandler: (() -> Unit),
    errorHandler: Function1<*, Any?>,
    private val wasFollowing:Boolean,
    private val callbackType:Int
) :
    ZDPortalCallback.CommunityFollowCallback {
    @Suppress("UNCHECKED_CAST")
    private val errorHandler = errorHandler as (Any?) -> Any?

    override fun onException(exception: ZDPortalException) {
        errorHandler.invoke(exception)
    }

    override fun onFollowSuccess() {
        when (callbackType) {
            0 -> {
                // The new state is the inverse of wasFollowing, e.g. wasFollowing false with 4
                // followers stores true and 5; if the category is not cached, the elvis still
                // calls completion once.
                repo.communityDatabase.deskCommunityCategoryDAO().getCategoryById(entityId)?.apply {
                    isFollowing = !wasFollowing
                    followersCount = if(!wasFollowing) {followersCount + 1}else {followersCount -1}
                    repo.communityDatabase.deskCommunityCategoryDAO().insert(this)
                    completionHandler.invoke()
                } ?: completionHandler.invoke()
            }
            else -> {
                // If repo.myFollowingUsers or its data is null, no list edit happens, but
                // completion still runs.
                repo.myFollowingUsers?.data?.apply {
                    if(!wasFollowing) {
                        remove(firstOrNull { it.id == entityId })
                    }else {
                        val user = ASAPUser()
                        user.id = entityId
                        add(user)
                    }
                }
                completionHandler.invoke()
            }
        }
    }
}
