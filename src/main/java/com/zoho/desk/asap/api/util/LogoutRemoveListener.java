/*
 * Completes a LogoutRunnable. On success it logs, clears SDK data and then reports success to the
 * runnable's logout callback. On failure it reports a ZDPortalException and leaves the data in
 * place.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class LogoutRemoveListener implements OnLogoutListener {

    public final LogoutRunnable logoutTask;

    public LogoutRemoveListener(LogoutRunnable logoutTask) {
        this.logoutTask = logoutTask;
    }

    @Override
    public final void onLogoutSuccess() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User removed");
        ZohoDeskAPIImpl apiImpl = logoutTask.apiImpl;
        // Data is cleared before the callback fires, so the caller is told of success only after
        // the wipe.
        apiImpl.triggerCleardataContract(apiImpl.context, false);
        this.logoutTask.logoutCallback.onLogoutSuccess();
    }

    @Override
    public final void onLogoutFailure() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User remove failed");
        ZDPortalException zdPortalException = new ZDPortalException("User remove failed");

        // logoutCallback is called without a null check, so the runnable must carry a callback.
        this.logoutTask.logoutCallback.onException(zdPortalException);
    }
}
