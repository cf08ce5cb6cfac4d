/*
 * Keeps the user dashboard's follow state in sync, chosen by mode. Mode 0 applies a Boolean follow
 * result, and other modes reverse the follow state after an error.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class UserDashboardFollowHandler(private val binder: UserDashboardParentBinder, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(resultParam: Any?) {
        when(mode) {
            0 -> {
                val result = resultParam as Boolean
                // updateFollow runs only when the state actually changes, so repeating the current
                // value leaves the UI untouched.
                if (result != binder.isFollowing) {
                    binder.isFollowing = result
                    binder.updateFollow()
                }
            }
            else -> {
                val error = resultParam as ZDPortalException
                binder.isFollowApiTriggered = false
                // Inverts isFollowing and redraws it. A toast appears only when
                // checkAndGetErrorMsg returns a message.
                binder.isFollowing = !binder.isFollowing
                binder.updateFollow()
                binder.zdpCommonUtil.checkAndGetErrorMsg(error, binder.serverErrorHeaderRes)?.let {
                    binder.uiHandler?.showToast(it)
                }
            }
        }
    }
}
