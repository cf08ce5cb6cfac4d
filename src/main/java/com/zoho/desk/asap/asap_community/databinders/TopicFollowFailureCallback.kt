/*
 * Undoes a failed follow or unfollow on TopicDetailsBinder and shows the error as a toast when a
 * message can be built.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.TopicEntity

/**
 * Failure callback of TopicDetailsBinder's follow / unfollow: puts the follow state back and shows
 * the error.
 */
class TopicFollowFailureCallback(val target: TopicDetailsBinder, val argument: TopicEntity) : (ZDPortalException) -> Unit {

    override fun invoke(param: ZDPortalException) {
                val exception = param
                // The follow state is set to the opposite of the entity's isFollowing. The error
                // message is then built with the server error header, and a null message shows no
                // toast.
                val followStatus = !(argument).isFollowing
                val binderObj = target
                binderObj.updateFollow(followStatus)
                val error = binderObj.zdpCommonUtil.checkAndGetErrorMsg(
                    exception,
                    binderObj.serverErrorHeaderRes
                )
                if (error != null) {
                    binderObj.uiHandler?.showToast(error)
                }
    }
}
