/*
 * Hands the outcome of a LayoutsRequest to its layoutsCallback: a ZDPortalException goes to
 * onException, and a response cast to Layouts goes to onLayoutsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Layouts;

public final class LayoutsResponseHandler extends NetworkCallback {
    public final LayoutsRequest request;

    public LayoutsResponseHandler(LayoutsRequest layoutsRequest) {
        this.request = layoutsRequest;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        request.layoutsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // A response that is not Layouts throws ClassCastException before the callback is called.
        Layouts layouts = (Layouts) response;
        request.layoutsCallback.onLayoutsDownloaded(layouts);
    }
}
