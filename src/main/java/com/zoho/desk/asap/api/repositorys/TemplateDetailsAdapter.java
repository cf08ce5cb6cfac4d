/*
 * Delivers ticket template details to a TicketTemplateDetailsTask's templateCallback. The response
 * is cast to a raw HashMap on success; failure forwards the ZDPortalException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

import network.NetworkCallback;

public final class TemplateDetailsAdapter extends NetworkCallback {
    public final TicketTemplateDetailsTask task;

    public TemplateDetailsAdapter(TicketTemplateDetailsTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.templateCallback.onTemplateDetailsDownloaded((HashMap) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.templateCallback.onException(e);
    }
}
