/*
 * Shows a toast when deleting a topic fails.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R

class TopicDeleteErrorHandler2(val binder: TopicDetailsBinder):(Any?)->Unit {
    override fun invoke(it: Any?) {
        // The argument may be null. The topic-delete-failure string is passed as the fallback, and
        // no toast appears when checkAndGetErrorMsg returns null.
        val errMsg = binder.zdpCommonUtil.checkAndGetErrorMsg(it as ZDPortalException?, R.string.DeskPortal_Toastmsg_topic_delete_failure)
        errMsg?.let { binder.uiHandler?.showToast(it) }

    }
}
