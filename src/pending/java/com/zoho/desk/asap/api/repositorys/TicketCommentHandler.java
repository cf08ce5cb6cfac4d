package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketComment;

/**
 * Relays a ticket-comment update response or error to the owning task's update callback.
 */
public final class TicketCommentHandler extends NetworkCallback {

    public final TicketCommentUpdateTask task;

    public TicketCommentHandler(TicketCommentUpdateTask ticketCommentUpdateTask) {
        this.task = ticketCommentUpdateTask;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.updateCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // Null is forwarded as null; any other type throws ClassCastException.
        TicketComment ticketComment = (TicketComment) o;
        this.task.updateCallback.onTicketComment(ticketComment);
    }
}
