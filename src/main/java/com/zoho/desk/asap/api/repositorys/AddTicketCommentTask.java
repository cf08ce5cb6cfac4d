/*
 * Posts a comment to one ticket after the base task's run, and sends nothing if that run leaves
 * exception non-null. The reply goes to a TicketCommentCallback that receives this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AddTicketCommentTask extends BaseRequestTask {

    public final com.google.gson.JsonObject commentJson;
    public final String ticketId;
    /**
     * Passed through as the last argument of addTicketComment, after the inherited authToken.
     */
    public final boolean publicComment;
    public final ZDPortalCallback.TicketCommentCallback commentCallback;

    public AddTicketCommentTask(TicketRepository repository, HashMap params, ZDPortalCallback.TicketCommentCallback callback, com.google.gson.JsonObject commentJson, String ticketId, boolean publicComment, ZDPortalCallback.TicketCommentCallback commentCallback) {
        super(repository, params, callback);
        this.commentJson = commentJson;
        this.ticketId = ticketId;
        this.publicComment = publicComment;
        this.commentCallback = commentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // enqueue only queues the call, so run returns before any reply arrives.
        DeskBaseAPIRepository.networkInterface.addTicketComment(commentJson, ticketId, params, authToken, publicComment).enqueue(new TicketCommentCallback(this));
    }
}
