package com.zoho.desk.asap.api.repositorys;

import app.util3.AbstractEncoder;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;

/**
 * Relays a thread-details response or error to the callback held by the owning task.
 */
public final class ThreadDetailsHandler extends AbstractEncoder {

    public final ThreadUpdateTask task;

    public ThreadDetailsHandler(ThreadUpdateTask threadUpdateTask) {
        this.task = threadUpdateTask;
    }

    @Override // app.util3.AbstractEncoder
    public final void onFailure(ZDPortalException e) {
        this.task.threadCallback.onException(e);
    }

    @Override // app.util3.AbstractEncoder
    public final void onSuccess(Object o) {
        // Null passes this cast and reaches the callback as null; any other type throws
        // ClassCastException.
        TicketThread ticketThread = (TicketThread) o;
        this.task.threadCallback.onThreadDetailsCallback(ticketThread);
    }
}
