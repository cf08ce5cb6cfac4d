/*
 * Handles the installation-id response for push registration. A string insId is saved in
 * preferences and then used to register the stored login id for push. Any other result, and any
 * error, is only logged.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class InstallationIdCallbackImpl implements ZDPortalCallback.InstallationIdCallback {
    public final ZohoDeskAPIImpl apiImpl;
    public final String loginId;

    public InstallationIdCallbackImpl(ZohoDeskAPIImpl api, String loginId) {
        this.apiImpl = api;
        this.loginId = loginId;
    }

    @Override
    public final void onInstallationIdDownloaded(HashMap map) {
        // A null map, a missing key or a non-string value all take the logging branch, so
        // registerForPush is never called without an id.
        if (map != null && map.get("insId") instanceof String) {
            ZohoDeskAPIImpl api = this.apiImpl;
            api.prefUtil.setInsId((String) map.get("insId"));
            String regId = (String) map.get("insId");
            api.registerForPush(loginId, regId, true, null);
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("INSID Fetch failed");
        }
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("INSID Fetch failed " + zdPortalException.getMessage());
    }
}
