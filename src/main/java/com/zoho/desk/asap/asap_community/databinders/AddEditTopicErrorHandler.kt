/*
 * Handles a failed topic or draft save. It stores in the binder a toast message chosen from four
 * failure strings: draft added, topic added, draft updated and topic updated. It then shows the
 * error toast, clears the loading and draft flags, and redraws the top navigation bar.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

class AddEditTopicErrorHandler(val binder: AddEditTopicBinder) :
    (ZDPortalException) -> Unit {

    override fun invoke(error: ZDPortalException) {
        binder.serverErrorMsg = binder.getToastMessage(
            com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_added_failed,
            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Toastmsg_topic_added_failure,
            com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_updated_failed,
            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Toastmsg_topic_update_failure
        )
        binder.handleErrorToast(error)

        // The flags are cleared before renderSegmentUI so that the bar is redrawn after the binder
        // has left the saving state.
        binder.hideLoader()
        binder.isdataloading = false
        binder.isSaveAsDraft = false
        binder.uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
    }
}
