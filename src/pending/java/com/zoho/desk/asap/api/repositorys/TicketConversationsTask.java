package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives base run errors. conversationsCallback is a separate field the
 * adapter can reach through this task.
 */
public final class TicketConversationsTask extends BaseRequestTask {

    public final String ticketId;
    public final boolean includePrivate;
    public final ZDPortalCallback.TicketConversationCallback conversationsCallback;

    public TicketConversationsTask(TicketRepository repository, HashMap params, ZDPortalCallback.TicketConversationCallback ticketConversationCallback, String ticketId, boolean includePrivate, ZDPortalCallback.TicketConversationCallback conversationsCallback) {
        super(repository, params, ticketConversationCallback);
        this.ticketId = ticketId;
        this.includePrivate = includePrivate;
        this.conversationsCallback = conversationsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // includePrivate is forwarded unchanged with the ticket id and authToken.
        DeskBaseAPIRepository.networkInterface.getTicketConversations(ticketId, params, authToken, includePrivate).enqueue(new TicketConversationAdapter(this));
    }
}
