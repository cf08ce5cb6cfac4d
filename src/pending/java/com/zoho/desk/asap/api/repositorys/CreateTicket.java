package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Creates a ticket from the given JSON body. TicketCreateCallback receives this task for the
 * outcome.
 */
public final class CreateTicket extends BaseRequestTask {

    public final com.google.gson.JsonObject ticket;
    public final ZDPortalCallback.CreateTicketCallback createCallback;

    public CreateTicket(TicketRepository ticketRepository, HashMap paramsMap, ZDPortalCallback.CreateTicketCallback exceptionCallback, com.google.gson.JsonObject ticket, ZDPortalCallback.CreateTicketCallback createCallback) {
        super(ticketRepository, paramsMap, exceptionCallback);
        this.ticket = ticket;
        this.createCallback = createCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Returns without sending the ticket when super.run() left an exception.
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.createTicket(ticket, params, authToken).enqueue(
                new TicketCreateCallback(this));
    }
}
