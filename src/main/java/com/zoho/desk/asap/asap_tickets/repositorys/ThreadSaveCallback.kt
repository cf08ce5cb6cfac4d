/*
 * With a thread id, it updates the stored thread. Without one, it converts the thread to a
 * TicketThreadEntity, marks it as type thread of ticket items and inserts it. In both cases the
 * row is then read back by the server thread's id and passed to secondary, so the caller gets what
 * the database holds; failures go to extras.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

/**
 * A reply thread added or updated: stored in the tickets database, then handed back as the stored row.
 */
internal class ThreadSaveCallback(
    private val tertiary: TicketsRepository,
    private val primary: String?,
    private val items: String?,
    private val secondary: (TicketThreadEntity) -> Unit,
    private val extras: (ZDPortalException) -> Unit
) : ZDPortalCallback.ThreadDetailsCallback {

    override fun onException(exception: ZDPortalException) {
        extras.invoke(exception)
    }

    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        val threadId = primary
        val repository = tertiary
        // updated is Unit after an update and null when no id was given, and null selects the
        // insert branch.
        val updated = if (threadId != null) {
            repository.ticketsDatabase.updateTicketThread(ticketThread)
            Unit
        } else {
            null
        }
        if (updated == null) {
            val json = repository.gson.toJson(ticketThread)
            val entity = repository.gson.fromJson(json, TicketThreadEntity::class.java)
            entity.type = "thread"
            entity.ticketId = items
            repository.ticketsDatabase.ticketThreadDao().insertTicketThread(entity)
        }
        val onSuccess = secondary
        val savedThread: TicketThreadEntity = repository.ticketsDatabase.ticketThreadDao().getTicketThread(ticketThread.id)
        onSuccess.invoke(savedThread)
    }
}
