/*
 * Requests the details of one ticket thread after the base task's run, and returns without a
 * request if that run sets exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GetThreadDetailsTask extends BaseRequestTask {

    public final String portalId2;
    public final String threadId;
    public final ZDPortalCallback.ThreadDetailsCallback threadCallback;

    public GetThreadDetailsTask(TicketRepository repository, HashMap params, ZDPortalCallback.ThreadDetailsCallback callback, String portalId2, String threadId, ZDPortalCallback.ThreadDetailsCallback threadCallback) {
        super(repository, params, callback);
        this.portalId2 = portalId2;
        this.threadId = threadId;
        this.threadCallback = threadCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // Arguments go as portalId2, threadId, params, then authToken, and the reply is delivered
        // to a TicketThreadDetailsCallback that is given this task.
        DeskBaseAPIRepository.networkInterface.getThreadDetails(portalId2, threadId, params, authToken)
                .enqueue(new TicketThreadDetailsCallback(this));
    }
}
