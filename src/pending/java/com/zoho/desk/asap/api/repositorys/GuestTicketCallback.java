package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;

import okio.Buffer;

import java.nio.charset.StandardCharsets;

import network.ErrorResponse;

import org.json.JSONObject;

/**
 * Reports guest ticket creation. Server errors are inspected for a captcha rejection.
 */
public final class GuestTicketCallback extends NetworkCallback {
    public final AddGuestTicketTask handler;

    public GuestTicketCallback(AddGuestTicketTask addGuestTicketTask) {
        this.handler = addGuestTicketTask;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.guestTicketCallback.onException(exception);
    }

    @Override
    public void onServerError(ZDPortalException exception, ErrorResponse errorResponse) {
        AddGuestTicketTask addGuestTicketTask = this.handler;
        try {
            if (errorResponse != null) {
                // The body is read from a clone of the buffer, not from the buffer itself.
                String body = errorResponse.errorBody.clone().readString(StandardCharsets.UTF_8);
                // A body that is not JSON or lacks "message" throws here, and the catch then
                // forwards the original exception.
                String string = new JSONObject(body).getString("message");
                // A rejected captcha is reported with its own error code
                if (string != null && string.equals("captchaError")) {
                    addGuestTicketTask.guestTicketCallback.onException(new ZDPortalException(107, "Captcha Error"));
                }
            } else {
                // With no error response there is no body to inspect, so the original exception is
                // passed on.
                addGuestTicketTask.guestTicketCallback.onException(exception);
            }
        } catch (Exception ignored) {
            addGuestTicketTask.guestTicketCallback.onException(exception);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Ticket ticket = (Ticket) obj;
        this.handler.guestTicketCallback.onGuestTicketCreated(ticket);
    }
}
