package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.ArrayList;

/**
 * Relays a templates list or error to the owning task's templates callback.
 */
public final class TemplatesListHandler extends NetworkCallback {

    public final TemplatesListTask task;

    public TemplatesListHandler(TemplatesListTask templatesListTask) {
        this.task = templatesListTask;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.templatesCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // The raw ArrayList is passed on as is; its element types are not checked here.
        ArrayList arrayList = (ArrayList) o;
        this.task.templatesCallback.onTemplatesListDownloaded(arrayList);
    }
}
