/*
 * Turns the tickets answer into home-screen rows in the repository's shared myTicketsWidgets list,
 * then signals the dispatcher group.
 */
package com.zoho.desk.asap.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * The home screen's recent tickets (HomeWidgetRepository.fetchMyTickets): a "tickets" section header
 * followed by the tickets, kept in myTicketsWidgets. Either way the group is left once.
 */
internal class MyTicketsWidgetCallback(
    private val group: ASAPDispatcherGroup,
    private val repository: HomeWidgetRepository
) : ZDPortalCallback.TicketsCallback {

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val tickets: List<TicketEntity> = repository.gson.fromJson(repository.gson.toJson(ticketsList.data),
            object : TypeToken<List<TicketEntity>>() {}.type)
        // Clearing first makes a refresh replace the old rows rather than add to them. An empty
        // answer leaves the list empty, with no header.
        repository.myTicketsWidgets.clear()
        if (tickets.isNotEmpty()) {
            repository.myTicketsWidgets.add(ZPlatformContentPatternData("ticketsHeader", Pair("tickets", true), "zpSectionHeaderPattern"))
            for (ticket in tickets) {
                // The row key is the ticket id, else its ticket number, else an empty string.
                repository.myTicketsWidgets.add(ZPlatformContentPatternData(ticket.id ?: ticket.ticketNumber ?: "", ticket, "ticketPattern"))
            }
        }
        // Leaving after the list is filled lets the group's notify action read the finished rows.
        group.leave()
    }

    override fun onException(exception: ZDPortalException) {
        // A failure also empties the list, so no old tickets remain, and it still leaves the group
        // so the wait can end.
        repository.myTicketsWidgets.clear()
        group.leave()
    }
}
