package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;

/**
 * Forwards one thread's details, or the failure, to the task's threadCallback.
 */
public final class TicketThreadDetailsCallback extends NetworkCallback {
    public final GetThreadDetailsTask handler;

    public TicketThreadDetailsCallback(GetThreadDetailsTask getThreadDetailsTask) {
        this.handler = getThreadDetailsTask;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.threadCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // A payload other than TicketThread fails this cast.
        TicketThread ticketThread = (TicketThread) obj;
        this.handler.threadCallback.onThreadDetailsCallback(ticketThread);
    }
}
