package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Updates a ticket comment. publicComment is sent with the request, and TicketCommentHandler
 * reports to updateCallback.
 */
public final class TicketCommentUpdateTask extends BaseRequestTask {

    public final com.google.gson.JsonObject commentBody;
    public final String ticketId;
    public final String commentId;
    public final boolean publicComment;
    public final ZDPortalCallback.TicketCommentCallback updateCallback;

    public TicketCommentUpdateTask(TicketRepository ticketHolder, HashMap params, ZDPortalCallback.TicketCommentCallback callback, com.google.gson.JsonObject commentBody, String ticketId, String commentId, boolean publicComment, ZDPortalCallback.TicketCommentCallback updateCallback) {
        super(ticketHolder, params, callback);
        this.commentBody = commentBody;
        this.ticketId = ticketId;
        this.commentId = commentId;
        this.publicComment = publicComment;
        this.updateCallback = updateCallback;
    }

    @Override
    public final void run() {

        super.run();

        // No update is sent if the parent run recorded an exception.
        if(exception != null) {
            return;
        }

        // publicComment goes last, after authToken. The ticket id precedes the comment id, and a
        // swap of these Strings would still compile.
        DeskBaseAPIRepository.networkInterface.updateTicketComment(commentBody, ticketId, commentId, params, authToken, publicComment).enqueue(new TicketCommentHandler(this));

    }
}
