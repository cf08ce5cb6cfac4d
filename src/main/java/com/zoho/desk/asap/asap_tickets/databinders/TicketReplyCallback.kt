/*
 * Dispatches reply-form results for TicketReplyBinder by caseIndex. Index 0 toggles the
 * invalid-email error on the CC field, 1 and 2 rerun the content tag check, and 3 completes a
 * successful reply. Any other index reports a failure.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TicketReplyCallback(val binder: TicketReplyBinder, val caseIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                // data is the email check result, and the flag passed is its negation, so a false
                // result passes true.
                binder.enableDisableError(binder.ccId, binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Errormsg_invalid_email), (data as Boolean).not())
            }
            1 -> {
                binder.checkForContentTagRemoval()
            }
            2 -> {
                binder.checkForContentTagRemoval()
            }
            3 -> {
                val ticketReply = data as TicketCommentEntity
                binder.uiHandler?.showToast(binder.getSuccessToastMsg())
                // eventType 0 logs a comment add; any other value logs a comment update.
                binder.triggerAnEvent(if (binder.eventType == 0) ZDPEvents.EventName.TICKETS_COMMENT_ADD else ZDPEvents.EventName.TICKETS_COMMENT_UPDATE, ZDPEvents.EventScreen.TICKET_CONVERSATION)
                binder.setResultAndFinishForm(binder.getResultBundle(ticketReply))
            }
            else -> {
                // A network error message takes priority. Without one, a failed draft save picks
                // the updated or added failure text by isDraft, and a plain reply uses the
                // binder's failed message.
                val errorMsg = ZDPCommonUtil.getInstance(binder.context).checkForNetworkErrorMessage(data as ZDPortalException)
                    ?: if (binder.isSaveAsDraft) {
                        binder.deskCommonUtil.getString(binder.context, if (binder.isDraft) R.string.DeskPortal_Toastmsg_draft_updated_failed else R.string.DeskPortal_Toastmsg_draft_added_failed)
                    } else {
                        binder.getFailedToastMsg()
                    }

                binder.uiHandler?.showToast(errorMsg!!)

                // Both flags are reset before the top navigation bar is redrawn and the loader is
                // hidden.
                binder.isdataloading = false
                binder.isSaveAsDraft = false
                binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)

                binder.hideLoader()
            }
        }
    }
}
