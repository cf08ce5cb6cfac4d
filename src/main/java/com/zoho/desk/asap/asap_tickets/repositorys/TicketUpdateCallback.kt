package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

/**
 * A ticket's status changed on the server: the stored ticket takes the new status.
 */
internal class TicketUpdateCallback(
    private val primary: TicketsRepository,
    private val secondary: String?,
    private val tertiary: String?,
    private val items: () -> Unit,
    private val extras: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketDetailsCallback {

    override fun onException(exception: ZDPortalException) {
        extras.invoke(exception)
    }

    override fun onTicketDetailsCallback(ticket: Ticket?) {
        val database = primary.ticketsDatabase
        val ticketDao = database.ticketsDao()
        // The ticket id is parsed from a string. A value that is not a number throws
        // NumberFormatException before any callback runs.
        val ticketId: Long = java.lang.Long.valueOf(secondary as String)
        val savedTicket = ticketDao.getTicket(ticketId)
        // The status is written only when the ticket is already stored. The success callback runs
        // either way.
        if (savedTicket != null) {
            savedTicket.status = tertiary
            database.ticketsDao().updateTicket(savedTicket)
        }
        items.invoke()
    }
}
