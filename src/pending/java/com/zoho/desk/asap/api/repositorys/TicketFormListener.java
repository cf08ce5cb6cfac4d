package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketForm;

import network.NetworkCallback;

/**
 * Casts the result to TicketForm. Success and failure both go to parent.ticketFormCallback, with
 * no null check.
 */
public final class TicketFormListener extends NetworkCallback {

    public final TicketFormRequest parent;

    public TicketFormListener(TicketFormRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        TicketForm ticketForm = (TicketForm) result;
        parent.ticketFormCallback.onTicketFormDownloaded(ticketForm);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.ticketFormCallback.onException(exception);
    }
}
