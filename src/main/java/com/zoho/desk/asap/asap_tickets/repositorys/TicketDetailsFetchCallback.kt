/*
 * Writes a ticket details response over the stored ticket, then passes the response on to second.
 * A failure goes to third and the stored ticket is not changed.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

/**
 * A ticket's details: the stored ticket is updated, then the details are handed on.
 */
internal class TicketDetailsFetchCallback(
    private val first: TicketsRepository,
    private val second: (Ticket) -> Unit,
    private val third: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketDetailsCallback {

    override fun onTicketDetailsCallback(ticketDetails: Ticket) {
        val ticketsRepository = first
        val gson = ticketsRepository.gson
        // A JSON round trip through the repository's Gson copies the fields whose names match into
        // a new TicketEntity. Fields with no matching name in the entity are dropped.
        val ticketEntity = gson.fromJson(gson.toJson(ticketDetails), TicketEntity::class.java)
        ticketsRepository.ticketsDatabase.ticketsDao().updateTicket(ticketEntity)
        // second receives the Ticket as it came from the network, not the entity that was stored.
        second.invoke(ticketDetails)
    }

    override fun onException(exception: ZDPortalException) {
        third.invoke(exception)
    }
}
