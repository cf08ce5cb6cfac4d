/*
 * Runs after a ticket has been closed. It shows a success toast, marks the details binder for
 * refresh, fires the close-ticket event with the ticket number, and then updates the status
 * properties on the binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.utils.ZDPEvents

class TicketCloseSuccessAction (private val binder : TicketDetailsBinder) : () -> Unit {
    override fun invoke() {
        val uiHandler = binder.uiHandler
        uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context, R.string.DeskPortal_Tickets_Toastmsg_close_ticket_success
            )
        )
        // Setting this flag makes the details binder refresh its data.
        binder.needRefresh = true
        binder.triggerAnEvent(
            ZDPEvents.EventName.TICKETS_CLOSE_TICKET, ZDPEvents.EventScreen.TICKET_CONVERSATION,
            null, binder.ticketNumber
        )
        // The status properties are updated after the event has been fired.
        binder.updateTheStatusToProperties(true)
    }
}
