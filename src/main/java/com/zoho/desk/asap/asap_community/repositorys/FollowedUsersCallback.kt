package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUsersList

/**
 * The users the signed-in user follows (CommunityAPIRepo.isFollowing): kept in the repository,
 * then the follow check runs; a failure reports not following.
 */
class FollowedUsersCallback(
    val target: (Boolean) -> Unit,
    val extra: CommunityAPIRepo,
    val arg: () -> Unit
) : ZDPortalCallback.UsersCallback {

    override fun onUsersDownloaded(users: ASAPUsersList?) {
        extra.myFollowingUsers = users
        arg.invoke()
    }

    override fun onException(exception: ZDPortalException?) {
        // Kind 21 reports only false and ignores the exception.
        target.invoke(false)
    }
}
