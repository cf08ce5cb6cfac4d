/*
 * Forwards the result of a ticket-resolution request to the owning TicketResolutionTask's
 * resolutionCallback. An exception is passed through unchanged, and a successful response is cast
 * to TicketResolution and handed to onResolutionDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketResolution;

import network.NetworkCallback;

public final class ResolutionHandler extends NetworkCallback {

    public final TicketResolutionTask holder;

    public ResolutionHandler(TicketResolutionTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.resolutionCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        TicketResolution ticketResolution = (TicketResolution) response;
        holder.resolutionCallback.onResolutionDownloaded(ticketResolution);
    }
}
