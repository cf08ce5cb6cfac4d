package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;

/**
 * Relays a thread-details response or error to the callback held by the owning task.
 */
public final class ThreadDetailsHandler extends NetworkCallback {

    public final ThreadUpdateTask task;

    public ThreadDetailsHandler(ThreadUpdateTask threadUpdateTask) {
        this.task = threadUpdateTask;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.threadCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // Null passes this cast and reaches the callback as null; any other type throws
        // ClassCastException.
        TicketThread ticketThread = (TicketThread) o;
        this.task.threadCallback.onThreadDetailsCallback(ticketThread);
    }
}
