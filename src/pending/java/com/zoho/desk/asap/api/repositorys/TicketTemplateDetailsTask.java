package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives base run errors. templateCallback is a separate field the adapter
 * can reach through this task.
 */
public final class TicketTemplateDetailsTask extends BaseRequestTask {

    public final String templateId;
    public final ZDPortalCallback.TemplatesDetailsCallback templateCallback;

    public TicketTemplateDetailsTask(TicketRepository repository, HashMap params, ZDPortalCallback.TemplatesDetailsCallback callback, String templateId, ZDPortalCallback.TemplatesDetailsCallback templateCallback) {
        super(repository, params, callback);
        this.templateId = templateId;
        this.templateCallback = templateCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // templateId is sent with params and authToken.
        DeskBaseAPIRepository.networkInterface.getTicketTemplateDetails(templateId, params, authToken).enqueue(new TemplateDetailsAdapter(this));
    }
}
