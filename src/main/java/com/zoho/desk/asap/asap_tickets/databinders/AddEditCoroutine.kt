package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.Ticket

/**
 * What the add-ticket form does after the duplicate-ticket alert: open the ticket found, or stay
 * on the form to add a new one.
 */
internal object AddEditCoroutine {

    fun openTicket(binder: AddEditTicketBinder, ticket: Ticket) {
        binder.navigateToTicketDetails(ticket)
    }

    fun addTicket(binder: AddEditTicketBinder) {
        binder.hideLoader()
    }
}
