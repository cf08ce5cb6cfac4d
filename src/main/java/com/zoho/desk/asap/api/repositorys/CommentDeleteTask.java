/*
 * Deletes one comment of a ticket. The base run comes first, and the request is skipped when it
 * leaves an exception. Otherwise the delete call is queued with the ticket and comment ids, the
 * params and the auth token, and CommentDeleteHandler receives this task to report back.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommentDeleteTask extends BaseRequestTask {

    public final ZDPortalCallback.CommentDeleteCallback deleteCallback;
    public final String ticketId;
    public final String commentId;

    public CommentDeleteTask(TicketRepository ticketHolder, HashMap params, ZDPortalCallback.CommentDeleteCallback callback, String ticketId, String commentId, ZDPortalCallback.CommentDeleteCallback deleteCallback) {
        super(ticketHolder, params, callback);
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void run() {

        super.run();

        if(exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.deleteTicketComment(ticketId, commentId, params, authToken).enqueue(new CommentDeleteHandler(this));
    }
}
