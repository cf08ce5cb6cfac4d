package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Failure callback of TopicCommentsListBinder's comment delete: shows the error as a toast.
 */
class CommentDeleteFailureCallback(val target: TopicCommentsListBinder) : (ZDPortalException) -> Unit {

    override fun invoke(p1: ZDPortalException) {
            val binder = target
            binder.zdpCommonUtil.checkAndGetErrorMsg(
                p1,
                com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_comment_delete_failure
            )?.let {
                binder.uiHandler?.showToast(it)
            }
    }
}
