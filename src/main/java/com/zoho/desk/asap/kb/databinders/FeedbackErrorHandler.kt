/*
 * Handles a failed feedback submission for the given binder: it toasts a message picked by error
 * code, clears the loading flag, re-renders the top navigation bar and hides the loader, in that
 * order.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class FeedbackErrorHandler(private val binder: ArticleFeedbackBinder) : (ZDPortalException) -> Unit {

    override fun invoke(exception: ZDPortalException) {
        // Error code 101 means there is no network connection
        val msgId = if (exception.errorCode == 101) {
            com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_network_connection_toast
        } else {
            // Every other error code gets the generic feedback error text.
            R.string.DeskPortal_Errormsg_feedback_error
        }
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                msgId
            )
        )
        binder.isdataloading = false
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        binder.hideLoader()
    }
}
