/*
 * Fetches a ticket's details by id: the base task runs first, run returns if an exception is set,
 * and otherwise getTicketDetails is enqueued with the ticket id, params and auth token, with a
 * TicketDetailsAdapter built on this task taking the outcome.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketDetails extends BaseRequestTask {

    public final String ticketId;
    public final ZDPortalCallback.TicketDetailsCallback ticketCallback;

    public TicketDetails(TicketRepository ticketRepository, HashMap paramsMap, ZDPortalCallback.TicketDetailsCallback exceptionCallback, String ticketId, ZDPortalCallback.TicketDetailsCallback ticketCallback) {
        super(ticketRepository, paramsMap, exceptionCallback);
        this.ticketId = ticketId;
        this.ticketCallback = ticketCallback;
    }

    @Override
    public final void run() {
        super.run();
        // No request is made when the base task left an exception.
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getTicketDetails(ticketId, params, authToken).enqueue(
                new TicketDetailsAdapter(this));
    }
}
