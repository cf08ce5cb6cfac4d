/*
 * Reports the result of an UpdateTicket task through its updateCallback. Success casts the
 * response to Ticket and calls onTicketDetailsCallback; failure forwards the exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;

import network.NetworkCallback;

public final class TicketDetailsRepositoryAdapter extends NetworkCallback {
    public final UpdateTicket task;

    public TicketDetailsRepositoryAdapter(UpdateTicket task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.updateCallback.onTicketDetailsCallback((Ticket) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.updateCallback.onException(e);
    }
}
