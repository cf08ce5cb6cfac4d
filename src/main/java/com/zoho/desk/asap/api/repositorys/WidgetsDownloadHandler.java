/*
 * Takes the reply to a WidgetsListTask and, on success, passes the body on as a raw List to
 * onWidgetsListDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

import java.util.List;

/**
 * Routes a WidgetsListTask reply to widgetsCallback, and failures go to onException.
 */
public final class WidgetsDownloadHandler extends NetworkCallback {

    public final WidgetsListTask holder;

    public WidgetsDownloadHandler(WidgetsListTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.widgetsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // The raw List cast checks only that d is a List; the element type is not checked here.
        List response = (List) d;
        holder.widgetsCallback.onWidgetsListDownloaded(response);
    }
}
