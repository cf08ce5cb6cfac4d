/*
 * Once the server confirms that a comment was deleted, the local comment whose id is in store is
 * deleted, then manager is called. A failure goes to source and leaves the local comment in place.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * A ticket comment deleted on the server: the stored comment is deleted too.
 */
internal class TicketCommentDeleteCallback(
    private val owner: TicketsRepository,
    private val store: String?,
    private val manager: () -> Unit,
    private val source: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommentDeleteCallback {

    override fun onCommentDeleted() {
        // The local delete finishes before manager runs.
        owner.ticketsDatabase.ticketCommentDao().deleteTicketComment(store)
        manager.invoke()
    }

    override fun onException(portalException: ZDPortalException) {
        source.invoke(portalException)
    }
}
