/*
 * Searches tickets by enqueuing searchTickets with the caller's params and auth token. A
 * TicketsListDownloadHandler holding this task handles the response.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsSearchTask extends BaseRequestTask {

    public final ZDPortalCallback.TicketsCallback ticketsCallback;

    public TicketsSearchTask(TicketRepository ticketRepository, HashMap params, ZDPortalCallback.TicketsCallback callback, ZDPortalCallback.TicketsCallback ticketsCallback) {
        super(ticketRepository, params, callback);
        this.ticketsCallback = ticketsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Returns without sending, logging or calling back when the base run left an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.searchTickets(this.params, this.authToken).enqueue(new TicketsListDownloadHandler(this));
    }
}
