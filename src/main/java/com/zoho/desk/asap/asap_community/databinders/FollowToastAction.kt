/*
 * Resets isFollowApiTriggered to false, then shows the follow toast when isFollowing is true and
 * the unfollow toast otherwise.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R

internal class FollowToastAction(private val userDashboardParentBinder: UserDashboardParentBinder):()-> Unit{
    override fun invoke() {
        userDashboardParentBinder.isFollowApiTriggered = false
        userDashboardParentBinder.uiHandler?.showToast(userDashboardParentBinder.deskCommonUtil.getString(userDashboardParentBinder.context, if(userDashboardParentBinder.isFollowing)  R.string.DeskPortal_Toastmsg_user_follow else  R.string.DeskPortal_Toastmsg_user_unfollow))
    }

}
