package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketsList;

import network.NetworkCallback;

/**
 * Casts the result to TicketsList. Both outcomes go to parent.ticketsCallback, which must be
 * non-null.
 */
public final class TicketsListListener extends NetworkCallback {

    public final TicketsRequest parent;

    public TicketsListListener(TicketsRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        TicketsList ticketsList = (TicketsList) result;
        parent.ticketsCallback.onTicketsListDownloaded(ticketsList);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.ticketsCallback.onException(exception);
    }
}
