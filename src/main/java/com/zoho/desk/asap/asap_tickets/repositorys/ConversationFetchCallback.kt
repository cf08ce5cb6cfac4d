package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketConversation
import com.zoho.desk.asap.asap_tickets.entities.TicketActivityEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

/**
 * A page of a ticket's conversation: each entry becomes a thread or comment entity by its type and
 * is stored in the tickets database (the first page replaces the stored ones); a page of 20 means
 * more may follow.
 */
internal class ConversationFetchCallback(
    private val repository: TicketsRepository,
    private val ticketId: String,
    private val fromIdx: Int,
    private val onSuccess: (List<TicketActivityEntity>, Boolean, Boolean) -> Unit,
    private val onError: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketConversationCallback {

    override fun onConversationDownloaded(conversation: TicketConversation) {
        val trails = ArrayList<TicketActivityEntity>()
        for (entry in conversation.data) {
            val type = entry.get("type")?.asString
            val trail: TicketActivityEntity = if (type == "thread") {
                repository.gson.fromJson(entry, TicketThreadEntity::class.java)
            } else {
                repository.gson.fromJson(entry, TicketCommentEntity::class.java)
            }
            trails.add(trail)
        }
        repository.ticketsDatabase.saveThreadsAndComments(if (fromIdx == 1) 1 else 0, ticketId, trails)
        onSuccess(trails, conversation.data.size == 20, false)
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }
}
