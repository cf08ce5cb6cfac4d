/*
 * Reacts to a saved reply thread and closes the reply form. It picks an event name and a toast
 * text from the binder's isSaveAsDraft and isDraft flags, shows the toast, and fires the event for
 * the ticket conversation screen. It then finishes the form with a result bundle built from the
 * thread. Its (TicketThreadEntity) -> Unit type matches onSuccess parameters such as the one taken
 * by TicketsRepository.update.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.R as CommonR

internal class TicketReplyResultHandler(private val binder: TicketReplyBinder) :
    (TicketThreadEntity) -> Unit {

    override fun invoke(addedThread: TicketThreadEntity) {
        val triggerEvent: ZDPEvents.EventName
        // There are four cases. A draft save of an existing draft gives DRAFT_UPDATE, and any
        // other draft save gives DRAFT_ADD. A real send always gives REPLY_ADD, with the binder's
        // own success text, except when a draft is being sent, which uses the reply-added string.
        val toastMsg: String? = if (binder.isSaveAsDraft) {
            triggerEvent = if (binder.isDraft)
                ZDPEvents.EventName.TICKETS_REPLY_DRAFT_UPDATE
            else
                ZDPEvents.EventName.TICKETS_REPLY_DRAFT_ADD
            binder.deskCommonUtil.getString(
                binder.context,
                if (binder.isDraft) CommonR.string.DeskPortal_Toastmsg_draft_update_success
                else
                    R.string.DeskPortal_MyTicket_Toastmsg_draft_added_success
            )
        } else {
            triggerEvent = ZDPEvents.EventName.TICKETS_REPLY_ADD
            if (!binder.isDraft) {
                binder.getSuccessToastMsg()
            } else {
                binder.deskCommonUtil.getString(
                    binder.context,
                    CommonR.string.DeskPortal_Toastmsg_reply_added_success
                )
            }
        }

        // The safe call skips toastMsg entirely when uiHandler is null, so the non-null assertion
        // only runs when there is a handler to show it.
        binder.uiHandler?.showToast(toastMsg!!)
        binder.triggerAnEvent(
            triggerEvent,
            ZDPEvents.EventScreen.TICKET_CONVERSATION
        )
        // This runs last, after the toast and the event, because it hands the result back and
        // finishes the form.
        binder.setResultAndFinishForm(binder.getResultBundle(addedThread))
    }
}
