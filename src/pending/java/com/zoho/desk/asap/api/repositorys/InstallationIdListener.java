package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

import java.util.HashMap;

/**
 * The result must be a HashMap and is passed through as is. Both outcomes use
 * installationIdCallback.
 */
public final class InstallationIdListener extends NetworkCallback {

    public final InstallationIdRequest parent;

    public InstallationIdListener(InstallationIdRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        HashMap hashMap = (HashMap) result;
        parent.installationIdCallback.onInstallationIdDownloaded(hashMap);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.installationIdCallback.onException(exception);
    }
}
