/*
 * Hands a ticket reply result to the TicketReplyTask's replyCallback. The response is cast to
 * TicketThread on success; failure forwards the ZDPortalException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;

import network.NetworkCallback;

public final class TicketThreadAdapter extends NetworkCallback {
    public final TicketReplyTask task;

    public TicketThreadAdapter(TicketReplyTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.replyCallback.onThreadDetailsCallback((TicketThread) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.replyCallback.onException(e);
    }
}
