package com.zoho.desk.asap.api.repositorys;

import app.util3.AbstractEncoder;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.ArrayList;

/**
 * Relays a templates list or error to the owning task's templates callback.
 */
public final class TemplatesListHandler extends AbstractEncoder {

    public final TemplatesListTask task;

    public TemplatesListHandler(TemplatesListTask templatesListTask) {
        this.task = templatesListTask;
    }

    @Override // app.util3.AbstractEncoder
    public final void onFailure(ZDPortalException e) {
        this.task.templatesCallback.onException(e);
    }

    @Override // app.util3.AbstractEncoder
    public final void onSuccess(Object o) {
        // The raw ArrayList is passed on as is; its element types are not checked here.
        ArrayList arrayList = (ArrayList) o;
        this.task.templatesCallback.onTemplatesListDownloaded(arrayList);
    }
}
