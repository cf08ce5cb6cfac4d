package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThreads;

/**
 * Delivers a ticket's thread list, or the failure, to the task's threadsCallback.
 */
public final class TicketThreadsCallback extends NetworkCallback {
    public final Threads handler;

    public TicketThreadsCallback(Threads threads) {
        this.handler = threads;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.threadsCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // Throws if the payload is not TicketThreads.
        TicketThreads ticketThreads = (TicketThreads) obj;
        this.handler.threadsCallback.onThreadsDownloaded(ticketThreads);
    }
}
