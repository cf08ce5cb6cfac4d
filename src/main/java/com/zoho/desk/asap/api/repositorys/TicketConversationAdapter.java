/*
 * Passes a ticket conversation result to the TicketConversationsTask's conversationsCallback. On
 * success the response is cast to TicketConversation; on failure the exception is forwarded
 * unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketConversation;

import network.NetworkCallback;

public final class TicketConversationAdapter extends NetworkCallback {
    public final TicketConversationsTask task;

    public TicketConversationAdapter(TicketConversationsTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.conversationsCallback.onConversationDownloaded((TicketConversation) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.conversationsCallback.onException(e);
    }
}
