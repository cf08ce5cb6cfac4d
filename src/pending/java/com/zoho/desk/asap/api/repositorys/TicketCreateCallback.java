package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;

/**
 * Passes the created ticket, or the failure, to the task's createCallback.
 */
public final class TicketCreateCallback extends NetworkCallback {
    public final CreateTicket handler;

    public TicketCreateCallback(CreateTicket createTicket) {
        this.handler = createTicket;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.createCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // Throws ClassCastException if the payload is not a Ticket.
        Ticket ticket = (Ticket) obj;
        this.handler.createCallback.onTicketCreated(ticket);
    }
}
