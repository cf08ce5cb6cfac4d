package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Passes the InitTask outcome to the sync callback: proceed reports success and onFailure forwards
 * the exception unchanged.
 */
public final class ASAPSyncTask extends InitTask {
    public final ZDPortalCallback.ASAPSyncCallback callback;
    public ASAPSyncTask(Context context, ZDPortalCallback.ASAPSyncCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.onASAPSyncSuccess();
    }

    @Override
    public void onFailure2(ZDPortalException exception) {
        callback.onException(exception);
    }
}
