package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Shows the login screen with orgId and email only after sync succeeds. On failure or
 * serverHitNeeded, nothing reaches the SetUserCallback.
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

    }
}
