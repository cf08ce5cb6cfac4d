/*
 * Receives help-center preferences during init, saves them through ZohoDeskPrefUtil when present,
 * then lets the owning InitTask go on.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

public final class HelpCenterPrefCallback implements ZDPortalCallback.HCPrefCallback {
    public final InitTask initTask;

    public HelpCenterPrefCallback(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onHCPrefDownloaded(ZDPHCPreferences hcPrefs) {
        InitTask task = this.initTask;
        // proceed runs on success, on a null result and on failure alike, so a failed preference
        // fetch never blocks the init task's follow-up action.
        if (hcPrefs != null) {
            ZohoDeskPrefUtil.getInstance(task.context).saveHCPreferences(hcPrefs);
        }
        task.proceed();
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
        InitTask task = this.initTask;
        task.proceed();
    }
}
