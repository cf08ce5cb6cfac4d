/*
 * Finishes a logout on the handler's thread after a revoke attempt, with the token field holding
 * the revoke response text, or null when that request failed. With a response, or without one when
 * removeAll is false, the current user is cleared, the token and user rows for the id pair are
 * deleted, and the listener gets onLogoutSuccess. With no response and removeAll true, the
 * listener gets onLogoutFailure and nothing is deleted. The executor is shut down in every case.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.accounts.externalportal.prefutil.NewSharedPref;

import java.util.concurrent.ExecutorService;

public final class LogoutTask implements Runnable {
    public final IAMClientSDK sdk;
    public final String token;
    public final OnLogoutListener listener;
    public final String userId;
    public final String sessionId;
    public final boolean removeAll;
    public final ExecutorService executor;

    public LogoutTask(IAMClientSDK sdk, String token, OnLogoutListener listener, String userId, String sessionId,
               boolean removeAll, ExecutorService executor) {
        this.sdk = sdk;
        this.token = token;
        this.listener = listener;
        this.userId = userId;
        this.sessionId = sessionId;
        this.removeAll = removeAll;
        this.executor = executor;
    }

    @Override
    public final void run() {
        final OnLogoutListener listener = this.listener;
        final IAMClientSDK sdk = this.sdk;
        String token = this.token;
        String userId = this.userId;
        String sessionId = this.sessionId;
        // With a revoke response, the migration flag is reset and the local token and user rows
        // are deleted (tokens first: their rows reference the user row) before the listener is
        // told of success.
        if (token != null) {
            NewSharedPref newSharedPref = new NewSharedPref(sdk.context);
            Boolean mg34 = Boolean.FALSE;
            newSharedPref.putBooleanPref("migration_3_4", mg34);
            IAMClientSDK.currentUser = null;
            // The returned instance is discarded; the call comes right before each read of the
            // static DBHelper.database field.
            DBHelper.getInstance(sdk.context);
            DBHelper.database.tokenDao().deleteByPortalIdAndZuid(userId, sessionId);
            DBHelper.database.userDao().deleteUser(userId, sessionId);
            listener.onLogoutSuccess();
        } else if (this.removeAll) {
            sdk.getClass();
            listener.onLogoutFailure();
        } else {
            // Without a revoke response and without removeAll, local data is still removed and
            // success is reported, but the migration flag is left unchanged.
            sdk.getClass();
            IAMClientSDK.currentUser = null;
            DBHelper.getInstance(sdk.context);
            DBHelper.database.tokenDao().deleteByPortalIdAndZuid(userId, sessionId);
            DBHelper.database.userDao().deleteUser(userId, sessionId);

            listener.onLogoutSuccess();
        }

        // Shuts down the executor handed over from RevokeTokenTask, whichever branch ran.
        executor.shutdownNow();
    }
}
