package com.zoho.desk.asap.asap_community;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.utils.CompletionCallback;

/**
 * Runs a deferred community launch once checkAndSyncASAPConfig reports the config synced.
 */
public final class ConfigSyncCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final CompletionCallback action;

    public ConfigSyncCallback(CompletionCallback action) {
        this.action = action;
    }

    @Override
    public void onASAPSyncSuccess() {
        action.onComplete();
    }

    /**
     * A failed sync opens nothing.
     */
    @Override
    public void onException(ZDPortalException exception) {
    }

    @Override
    public void serverHitNeeded() {
    }
}
