package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GuestTicketComposeTask extends BaseRequestTask {
    public final ZDPortalCallback.CreateGuestTicketCallback ticketCallback;
    public final com.google.gson.JsonObject ticketBody;

    public GuestTicketComposeTask(TicketRepository repository, HashMap params, ZDPortalCallback.CreateGuestTicketCallback callback, com.google.gson.JsonObject ticketBody, ZDPortalCallback.CreateGuestTicketCallback ticketCallback) {
        super(repository, params, callback);
        this.ticketBody = ticketBody;
        this.ticketCallback = ticketCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A base-run exception still aborts the send, even though no token is used.
        if (this.exception != null) {
            return;
        }
        // Unlike the other tasks here, composeTicket receives no authToken, only the body and
        // params.
        DeskBaseAPIRepository.networkInterface.composeTicket(this.ticketBody, this.params).enqueue(new GuestTicketHandler(this));
    }
}
