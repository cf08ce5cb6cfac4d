/*
 * Signs the current user out. It clears desk portal data first. If the account SDK holds a user
 * with a token for the IAM user id and the current zuid, it revokes that user on a new
 * single-thread executor and reports through a LogoutRemoveListener. Otherwise the listener's
 * success path runs directly on the calling thread, so the logout callback hears back in each
 * case.
 */
package com.zoho.desk.asap.api.util;

import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.DBHelper;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.externalportal.RevokeTokenTask;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogoutRunnable implements Runnable {
     public final ZohoDeskAPIImpl apiImpl;
     public final ZDPortalCallback.LogoutCallback logoutCallback;

    public LogoutRunnable(ZohoDeskAPIImpl api, ZDPortalCallback.LogoutCallback callback) {
        apiImpl = api;
        logoutCallback = callback;
    }

    @Override
    public final void run() {
        ZohoDeskAPIImpl api = apiImpl;
        // The id is captured before clearDeskPortalData runs, so the lookups below use the value
        // held at the start even if that call changes API state.
        String iamUserId = api.iamUserId;
        api.clearDeskPortalData();
        IAMClientSDK iamClientSDK = api.iamClientSDK;
        String zuid = IAMClientSDK.currentUser.zuid;
        LogoutRemoveListener listener = new LogoutRemoveListener(this);
        // hasUser and the DAO lookup both use the same user id and zuid pair.
        boolean hasUser = iamClientSDK.hasUser(iamUserId, zuid);
        if (hasUser) {
            DBHelper.getInstance(iamClientSDK.context);
            UserWithToken userWithToken = DBHelper.database.userDao().getUserWithToken(iamUserId, zuid);
            if (userWithToken != null) {
                // The stored user is removed on a single-thread executor; the listener is notified through a main-looper handler.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new RevokeTokenTask(iamClientSDK, userWithToken, iamUserId, handler, listener, zuid, true, executor));
            } else {
                // A known user without a stored token still counts as logged out successfully.
                listener.onLogoutSuccess();
            }
        } else {
            listener.onLogoutSuccess();
        }
    }


}
