package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives base run errors. replyCallback is a separate field the thread
 * adapter can reach.
 */
public final class TicketReplyTask extends BaseRequestTask {

    public final com.google.gson.JsonObject requestBody;
    public final String ticketId;
    public final ZDPortalCallback.ThreadDetailsCallback replyCallback;

    public TicketReplyTask(TicketRepository repository, HashMap params, ZDPortalCallback.ThreadDetailsCallback threadDetailsCallback, com.google.gson.JsonObject requestBody, String ticketId, ZDPortalCallback.ThreadDetailsCallback replyCallback) {
        super(repository, params, threadDetailsCallback);
        this.requestBody = requestBody;
        this.ticketId = ticketId;
        this.replyCallback = replyCallback;
    }

    @Override
    public final void run() {
        super.run();
        // No reply body is sent once the base run has reported an error.
        if(exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.ticketReply(requestBody, ticketId, params, authToken).enqueue(new TicketThreadAdapter(this));
    }
}
