package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketComment;

/**
 * Passes the added comment, or the failure, to the task's commentCallback.
 */
public final class TicketCommentCallback extends NetworkCallback {
    public final AddTicketCommentTask handler;

    public TicketCommentCallback(AddTicketCommentTask addTicketCommentTask) {
        this.handler = addTicketCommentTask;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.commentCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // A payload other than TicketComment fails the cast.
        TicketComment ticketComment = (TicketComment) obj;
        this.handler.commentCallback.onTicketComment(ticketComment);
    }
}
