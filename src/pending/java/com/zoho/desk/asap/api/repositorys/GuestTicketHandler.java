package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;

import java.nio.charset.StandardCharsets;

import network.ErrorResponse;
import okio.Buffer;
import network.NetworkCallback;

/**
 * Reports guest ticket creation to ticketCallback. Server errors are reported with a rebuilt
 * exception where possible.
 */
public final class GuestTicketHandler extends NetworkCallback {

    public final GuestTicketComposeTask holder;

    public GuestTicketHandler(GuestTicketComposeTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.ticketCallback.onException(e);
    }

    @Override
    public final void onServerError(ZDPortalException zdPortalException, ErrorResponse errorResponse) {

        // Any failure while reading the body, including a failed cast, falls back to the original
        // exception.
        try {

            // The server's error body becomes the exception message
            if(errorResponse != null) {
                // The body is read as UTF-8 from a clone, not from errorBody directly.
                String strResponse = errorResponse.errorBody.clone().readString(StandardCharsets.UTF_8);
                holder.ticketCallback.onException(new ZDPortalException(108, strResponse));
            } else {
                // Without an error response, the original exception is passed on unchanged.
                holder.ticketCallback.onException(zdPortalException);
            }
        } catch (Exception e) {
            holder.ticketCallback.onException(zdPortalException);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        Ticket ticket = (Ticket) response;
        holder.ticketCallback.onGuestTicketCreated(ticket);
    }
}
