/*
 * Runs the base task first. If it recorded an exception, the method returns without logging;
 * otherwise one asynchronous count request is queued with the auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Asks for ticket counts by field values, which come only from params. The result goes to
 * ticketsCountCallback.
 */
public final class TicketsCountRequest extends BaseRequestTask {
    public final ZDPortalCallback.TicketsCountCallback ticketsCountCallback;

    public TicketsCountRequest(TicketRepository ticketRepository, HashMap params, ZDPortalCallback.TicketsCountCallback callback, ZDPortalCallback.TicketsCountCallback countCallback) {
        super(ticketRepository, params, callback);
        this.ticketsCountCallback = countCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The listener receives this task, and ticketsCountCallback is reachable from it as a
        // public field.
        DeskBaseAPIRepository.networkInterface.getTicketsCountByFieldValues(this.params, this.authToken).enqueue(new TicketsCountListener(this));
    }
}
