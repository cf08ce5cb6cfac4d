/*
 * Account-logout listener that only logs success or failure and changes no state, unlike
 * LogoutRemoveListener.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class LogoutLogListener implements OnLogoutListener {
    @Override
    public final void onLogoutSuccess() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User removed");
    }

    @Override
    public final void onLogoutFailure() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User remove failed");
    }
}
