/*
 * Handles a thread details response. The stored thread row is updated from the response, then the
 * row is read back by the id held in manager and passed to store. A failure goes to source and the
 * database is not touched.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

/**
 * A thread's details: the stored thread is updated, then read back and handed on.
 */
internal class ThreadDetailsFetchCallback(
    private val owner: TicketsRepository,
    private val manager: String,
    private val store: (TicketThreadEntity) -> Unit,
    private val source: (ZDPortalException) -> Unit
) : ZDPortalCallback.ThreadDetailsCallback {

    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        val tR = owner
        tR.ticketsDatabase.updateTicketThread(ticketThread)
        // The read uses the manager id, not ticketThread.id, so store receives whatever the
        // database holds after the update.
        val ticketThreadEntity = tR.ticketsDatabase.ticketThreadDao().getTicketThread(manager)
        store(ticketThreadEntity)
    }

    override fun onException(portalException: ZDPortalException) {
        source(portalException)
    }
}
