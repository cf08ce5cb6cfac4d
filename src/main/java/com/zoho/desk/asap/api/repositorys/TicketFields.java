/*
 * Requests ticket fields for a department: after the base task runs and leaves no exception,
 * getTicketFields is called and its result goes to a TicketFieldsDownloadHandler built on this
 * task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFields extends BaseRequestTask {

    public final String departmentId;
    public final ZDPortalCallback.TicketFieldsCallback fieldsCallback;

    public TicketFields(TicketRepository ticketRepository, HashMap paramsMap, ZDPortalCallback.TicketFieldsCallback exceptionCallback, String departmentId, ZDPortalCallback.TicketFieldsCallback fieldsCallback) {
        super(ticketRepository, paramsMap, exceptionCallback);
        this.departmentId = departmentId;
        this.fieldsCallback = fieldsCallback;
    }


    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        // departmentId is the third argument, after params and authToken, not the first as ids are
        // in the other calls here; reordering would pass the wrong values.
        DeskBaseAPIRepository.networkInterface.getTicketFields(params, authToken, departmentId).enqueue(
                new TicketFieldsDownloadHandler(this));
    }
}
