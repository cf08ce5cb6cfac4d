package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Updates one thread, sending threadBody with threadId and threadStatus. ThreadDetailsHandler
 * reports the result to this task.
 */
public final class ThreadUpdateTask extends BaseRequestTask {

    public final com.google.gson.JsonObject threadBody;
    public final String threadId;
    public final String threadStatus;
    public final ZDPortalCallback.ThreadDetailsCallback threadCallback;

    public ThreadUpdateTask(TicketRepository ticketHolder, HashMap params, ZDPortalCallback.ThreadDetailsCallback callback, com.google.gson.JsonObject threadBody, String threadId, String threadStatus, ZDPortalCallback.ThreadDetailsCallback threadCallback) {
        super(ticketHolder, params, callback);
        this.threadBody = threadBody;
        this.threadId = threadId;
        this.threadStatus = threadStatus;
        this.threadCallback = threadCallback;
    }

    @Override
    public final void run() {

        super.run();
        // Skips the request if the parent run recorded an exception.
        if(exception != null) {
            return;
        }

        // Id and status are both Strings, so swapping them would still compile. Keep the order
        // body, id, status.
        DeskBaseAPIRepository.networkInterface.updateThread(threadBody,threadId,threadStatus,params,authToken).enqueue(new ThreadDetailsHandler(this));

    }
}
