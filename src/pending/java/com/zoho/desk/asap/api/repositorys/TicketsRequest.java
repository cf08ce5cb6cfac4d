package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsRequest extends BaseRequestTask {

    public final ZDPortalCallback.TicketsCallback ticketsCallback;

    public TicketsRequest(TicketRepository ticketRepository, HashMap params,
                   ZDPortalCallback.TicketsCallback callback, ZDPortalCallback.TicketsCallback ticketsCallback) {
        // callback goes to the base; ticketsCallback is kept in the field.
        super(ticketRepository, params, callback);
        this.ticketsCallback = ticketsCallback;
    }

    @Override
    public void run() {
        super.run();
        // Skip listing tickets when the base run left an exception.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getTicketsList(params, authToken).enqueue(new TicketsListListener(this));
    }
}
