package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketsList;

import network.NetworkCallback;

/**
 * Routes a TicketsSearchTask reply to ticketsCallback. Failures go to onException, and successes arrive
 * as a TicketsList.
 */
public final class TicketsListDownloadHandler extends NetworkCallback {

    public final TicketsSearchTask holder;

    public TicketsListDownloadHandler(TicketsSearchTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.ticketsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        TicketsList response = (TicketsList) d;
        holder.ticketsCallback.onTicketsListDownloaded(response);
    }
}
