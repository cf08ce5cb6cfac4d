/*
 * Handles a failed conversation request. It fills the binder's no-data header, description and
 * light and dark images with the no-conversation resources, then passes the fail callback and the
 * exception to the binder's checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ConversationErrorHandler(
    private val conversationBinder: TicketConversationBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        conversationBinder.noDataErrorHeaderRes =
            R.string.DeskPortal_errormsg_no_conversation_header
        // The description is stored as a resolved string, while the header stays a resource id.
        conversationBinder.noDataErrorDescRes =
            conversationBinder.deskCommonUtil.getString(
                conversationBinder.context,
                R.string.DeskPortal_errormsg_no_conversation_desc
            )
        conversationBinder.noDataErrorImg =
            com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments
        conversationBinder.noDataErrorImgDark =
            com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments_night
        // The four fields are assigned first, so they are already set when
        // checkDataAndInvokeOnFail runs.
        conversationBinder.checkDataAndInvokeOnFail(onFail, exception)
    }
}
