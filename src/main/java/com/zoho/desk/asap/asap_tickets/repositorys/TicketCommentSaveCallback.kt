/*
 * Converts the returned comment to a TicketCommentEntity through a gson round trip, marks it as
 * type comment of ticket second, inserts it and passes the row read back by its id to third.
 * Failures go to fourth unchanged.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketComment
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity

/**
 * A ticket comment added or updated: stored in the tickets database, then handed back as the stored row.
 */
internal class TicketCommentSaveCallback(
    private val first: TicketsRepository,
    private val second: String?,
    private val third: (TicketCommentEntity) -> Unit,
    private val fourth: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketCommentCallback {

    override fun onTicketComment(ticketComment: TicketComment) {
        val repository = first
        val json = repository.gson.toJson(ticketComment)
        val entity = repository.gson.fromJson(json, TicketCommentEntity::class.java)
        // Type and ticketId are set on the entity before the insert so that the stored row carries
        // them.
        entity.setType("comment")
        entity.ticketId = second
        val ticketsDatabase = repository.ticketsDatabase
        ticketsDatabase.ticketCommentDao().insertTicketComment(entity)
        val callback = third
        // The callback receives the stored row, not the entity built above.
        val storedComment = ticketsDatabase.ticketCommentDao().getTicketComment(entity.id)
        callback.invoke(storedComment)
    }

    override fun onException(exception: ZDPortalException) {
        fourth.invoke(exception)
    }
}
