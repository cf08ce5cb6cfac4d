package com.zoho.desk.asap.api.repositorys;

import app.util3.AbstractEncoder;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketComment;

/**
 * Relays a ticket-comment update response or error to the owning task's update callback.
 */
public final class TicketCommentHandler extends AbstractEncoder {

    public final TicketCommentUpdateTask task;

    public TicketCommentHandler(TicketCommentUpdateTask ticketCommentUpdateTask) {
        this.task = ticketCommentUpdateTask;
    }

    @Override // app.util3.AbstractEncoder
    public final void onFailure(ZDPortalException e) {
        this.task.updateCallback.onException(e);
    }

    @Override // app.util3.AbstractEncoder
    public final void onSuccess(Object o) {
        // Null is forwarded as null; any other type throws ClassCastException.
        TicketComment ticketComment = (TicketComment) o;
        this.task.updateCallback.onTicketComment(ticketComment);
    }
}
