/*
 * Sends a new guest ticket built from ticketJson once the base task's run has finished without
 * setting exception, and hands the reply to a GuestTicketCallback that is given this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AddGuestTicketTask extends BaseRequestTask {

    public final com.google.gson.JsonObject ticketJson;
    public final ZDPortalCallback.CreateGuestTicketCallback guestTicketCallback;

    public AddGuestTicketTask(TicketRepository repository, HashMap params, ZDPortalCallback.CreateGuestTicketCallback callback, com.google.gson.JsonObject ticketJson, ZDPortalCallback.CreateGuestTicketCallback guestTicketCallback) {
        super(repository, params, callback);
        this.ticketJson = ticketJson;
        this.guestTicketCallback = guestTicketCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // Unlike the other requests here, no authToken is passed; only the ticket body and params
        // go out.
        DeskBaseAPIRepository.networkInterface.addGuestTicket(ticketJson, params).enqueue(new GuestTicketCallback(this));
    }
}
