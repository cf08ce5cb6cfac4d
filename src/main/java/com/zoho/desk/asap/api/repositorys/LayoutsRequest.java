/*
 * If the base run recorded an exception, it is logged through the SDK logger and the method
 * returns. In that case no request is sent and no callback here fires.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Loads ticket layouts and reports them through layoutsCallback via the response handler.
 */
public final class LayoutsRequest extends BaseRequestTask {
    public final ZDPortalCallback.LayoutsCallback layoutsCallback;

    public LayoutsRequest(DeskBaseAPIRepository deskBaseAPIRepository, HashMap params, ZDPortalCallback.LayoutsCallback callback, ZDPortalCallback.LayoutsCallback layoutsCallback) {
        super(deskBaseAPIRepository, params, callback);
        this.layoutsCallback = layoutsCallback;
    }

    @Override
    public void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
            return;
        }
        // Only params and the auth token shape this request, with no path ids. The handler
        // receives this task.
        DeskBaseAPIRepository.networkInterface.getLayouts(this.params, this.authToken).enqueue(new LayoutsResponseHandler(this));
    }
}
