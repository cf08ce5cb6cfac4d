/*
 * Requests the threads for the id held in topicId: once the base task has run and left no
 * exception, getThreads is called with that id, params and auth token, and a TicketThreadsCallback
 * holding this task receives the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class Threads extends BaseRequestTask {

    /**
     * The only id sent to getThreads.
     */
    public final String topicId;
    public final ZDPortalCallback.ThreadsCallback threadsCallback;

    public Threads(TicketRepository ticketRepository, HashMap paramsMap, ZDPortalCallback.ThreadsCallback exceptionCallback, String topicId, ZDPortalCallback.ThreadsCallback threadsCallback) {
        super(ticketRepository, paramsMap, exceptionCallback);
        this.topicId = topicId;
        this.threadsCallback = threadsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getThreads(topicId, params, authToken).enqueue(new TicketThreadsCallback(this));
    }
}
