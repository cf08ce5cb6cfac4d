/*
 * Reports a fetched ticket through the TicketDetails task's ticketCallback. The response is cast
 * to Ticket on success, and the ZDPortalException is forwarded on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;

import network.NetworkCallback;

public final class TicketDetailsAdapter extends NetworkCallback {
    public final TicketDetails task;

    public TicketDetailsAdapter(TicketDetails task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.ticketCallback.onTicketDetailsCallback((Ticket) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.ticketCallback.onException(e);
    }
}
