/*
 * Reacts to a ticket that was saved successfully: it shows a success toast, fires an analytics
 * event, and then either finishes a new-ticket flow or returns the edited ticket to the caller.
 * The binder's isTicketEdit flag picks the message, the event name and which of the two final
 * branches runs.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.utils.ZDPEvents

/**
 * Handles a successfully submitted or updated ticket.
 */
internal class AddEditTicketSuccessHandler(
    private val binder: AddEditTicketBinder
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The result must be a Ticket; any other non-null type throws ClassCastException here.
        val ticket = p1 as Ticket
        // The toast is skipped when uiHandler is null, but the event and the navigation steps
        // below still run.
        binder.uiHandler?.apply {
            val msg = binder.deskCommonUtil.getString(
                binder.context,
                if (binder.isTicketEdit) R.string.DeskPortal_Submitticket_update_success_msg else R.string.DeskPortal_Submitticket_success_msg
            )
            showToast(msg)
        }

        binder.triggerAnEvent(
            if (binder.isTicketEdit) ZDPEvents.EventName.TICKETS_EDIT_TICKET else ZDPEvents.EventName.TICKETS_SUBMIT_TICKET,
            ZDPEvents.EventScreen.TICKET_EDITOR, null, ticket.ticketNumber,
        )

        if (!binder.isTicketEdit) {
            binder.ticketUtil.createTicketCallback?.onTicketCreated(ticket)
            // The argument is true only for a user who is not signed in.
            binder.setResultToBinders(!binder.prefUtil.isUserSignedIn())
            // Only signed-in users are taken to the new ticket's details.
            if (binder.prefUtil.isUserSignedIn()) {
                binder.navigateToTicketDetails(ticket)
            }
        } else {
            // For an edit, the whole ticket goes back to the caller as JSON under the key
            // "ticketDetails".
            binder.setResultAndFinishForm(
                Bundle().apply {
                    putString("ticketDetails", binder.gson.toJson(ticket))
                }
            )
        }
    }
}
