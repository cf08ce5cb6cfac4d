package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Shows the login screen with orgId and email only after sync succeeds. A failure is passed to
 * the SetUserCallback; serverHitNeeded does nothing.
 */
public final class PresentLoginAfterSync implements ZDPortalCallback.ASAPSyncCallback {
    public final ZohoDeskAPIImpl api;
    public final int orgId;
    public final String email;
    public final ZDPortalCallback.SetUserCallback callback;
    public PresentLoginAfterSync(ZohoDeskAPIImpl api, int orgId, String email, ZDPortalCallback.SetUserCallback setUserCallback) {
        this.api = api;
        this.orgId = orgId;
        this.email = email;
        this.callback = setUserCallback;
    }

    @Override
    public void onASAPSyncSuccess() {
        api.presentLoginScreenAfterCheck(orgId, email, callback);
    }
    @Override
    public void serverHitNeeded() {

    }
    @Override
    public void onException(ZDPortalException ex) {
        if (callback != null) {
            callback.onException(ex);
        }
    }
}
