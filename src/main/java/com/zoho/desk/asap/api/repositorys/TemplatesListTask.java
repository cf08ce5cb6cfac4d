/*
 * Fetches the list of ticket templates. The base run must finish first, and any exception it
 * leaves stops the request. Otherwise the call is queued with the params and the auth token, and
 * TemplatesListHandler is given this task to report through.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TemplatesListTask extends BaseRequestTask {

    public final ZDPortalCallback.TemplatesListCallback templatesCallback;

    public TemplatesListTask(TicketRepository ticketHolder, HashMap params, ZDPortalCallback.TemplatesListCallback callback, ZDPortalCallback.TemplatesListCallback templatesCallback) {
        super(ticketHolder, params, callback);
        this.templatesCallback = templatesCallback;
    }

    @Override
    public final void run() {

        super.run();

        if(exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getTicketTemplates(params,authToken).enqueue(new TemplatesListHandler(this));

    }
}
