package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the resolution of one ticket via getTicketResolution.
 */
public final class TicketResolutionTask extends BaseRequestTask {
    public final ZDPortalCallback.TicketResolutionCallback resolutionCallback;
    public final String ticketId;

    public TicketResolutionTask(TicketRepository repository, HashMap params, ZDPortalCallback.TicketResolutionCallback callback, String ticketId, ZDPortalCallback.TicketResolutionCallback resolutionCallback) {
        super(repository, params, callback);
        this.ticketId = ticketId;
        this.resolutionCallback = resolutionCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A base-run exception ends run early, and resolutionCallback gets nothing from this
        // method.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketResolution(this.ticketId, this.params, this.authToken).enqueue(new ResolutionHandler(this));
    }
}
