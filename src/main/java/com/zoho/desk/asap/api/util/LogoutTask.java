/*
 * Init task whose follow-up action is logoutUser; it runs once configuration has loaded and the
 * preference callback has called proceed.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Logs the user out after init. Init failures are passed to logoutCallback through onFailure2.
 */
public final class LogoutTask extends InitTask {
    public final ZohoDeskAPIImpl apiImpl;
    public final ZDPortalCallback.LogoutCallback logoutCallback;

    public LogoutTask(ZohoDeskAPIImpl api, Context context, ZDPortalCallback.LogoutCallback logoutCallback) {
        super(context);
        this.apiImpl = api;
        this.logoutCallback = logoutCallback;
    }

    @Override
    public final void proceed() {
        ZohoDeskAPIImpl api = this.apiImpl;
        ZDPortalCallback.LogoutCallback callback = this.logoutCallback;
        // The callback is passed on as is, so a null logoutCallback reaches logoutUser unchanged.
        api.logoutUser(callback);
    }

    @Override
    public final void onFailure2(ZDPortalException zdPortalException) {
        // onFailure2 reports nothing when there is no logout callback.
        if (this.logoutCallback != null) {
            this.logoutCallback.onException(zdPortalException);
        }
    }
}
