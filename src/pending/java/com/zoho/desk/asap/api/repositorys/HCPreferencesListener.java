package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import network.NetworkCallback;

/**
 * Casts the result to ZDPHCPreferences. Both outcomes go to parent.hcPrefCallback, which must be
 * non-null.
 */
public final class HCPreferencesListener extends NetworkCallback {

    public final HCPrefRequest parent;

    public HCPreferencesListener(HCPrefRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ZDPHCPreferences zdphcPreferences = (ZDPHCPreferences) result;
        parent.hcPrefCallback.onHCPrefDownloaded(zdphcPreferences);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.hcPrefCallback.onException(exception);
    }
}
