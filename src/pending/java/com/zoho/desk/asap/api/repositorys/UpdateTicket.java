package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Sends an updated ticket body for ticketId. TicketDetailsRepositoryAdapter receives this task for
 * the outcome.
 */
public final class UpdateTicket extends BaseRequestTask {

    public final com.google.gson.JsonObject ticket;
    public final String ticketId;
    public final ZDPortalCallback.TicketDetailsCallback updateCallback;

    public UpdateTicket(TicketRepository ticketRepository, HashMap paramsMap, ZDPortalCallback.TicketDetailsCallback exceptionCallback, com.google.gson.JsonObject ticket, String ticketId, ZDPortalCallback.TicketDetailsCallback updateCallback) {
        super(ticketRepository, paramsMap, exceptionCallback);
        this.ticket = ticket;
        this.ticketId = ticketId;
        this.updateCallback = updateCallback;
    }


    @Override
    public final void run() {
        super.run();
        // If super.run() set an exception, the update is never sent.
        if(exception != null) return;
        // The body comes first and the id second, the reverse of getTicketDetails.
        DeskBaseAPIRepository.networkInterface.updateTicket(ticket, ticketId, params, authToken).enqueue(
                new TicketDetailsRepositoryAdapter(this));
    }
}
