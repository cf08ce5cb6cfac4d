package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches one ticket form by formId.
 */
public final class TicketFormRequest extends BaseRequestTask {
    public final String formId;
    public final ZDPortalCallback.TicketFormCallback ticketFormCallback;

    public TicketFormRequest(TicketRepository ticketRepository, HashMap params, ZDPortalCallback.TicketFormCallback callback, String formId, ZDPortalCallback.TicketFormCallback formCallback) {
        super(ticketRepository, params, callback);
        this.formId = formId;
        this.ticketFormCallback = formCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // formId goes last here, after params and token, while the other calls in this package
        // take their id first.
        DeskBaseAPIRepository.networkInterface.getTicketForm(this.params, this.authToken, this.formId).enqueue(new TicketFormListener(this));
    }
}
