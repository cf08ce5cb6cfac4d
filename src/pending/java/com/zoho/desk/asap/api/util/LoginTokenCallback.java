package com.zoho.desk.asap.api.util;

import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/**
 * After the login token arrives, runs SignInRunnable. On error the caller gets a fixed message,
 * and the error code is not passed on.
 */
public final class LoginTokenCallback implements IAMTokenCallback {

    public final ZDPortalCallback.SetUserCallback callback;

    public final ZohoDeskAPIImpl api;

    public LoginTokenCallback(ZohoDeskAPIImpl api, ZDPortalCallback.SetUserCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onTokenFetchInitiated() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login token fetch initiated");
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login completed");
        // A main-looper handler makes the profile fetch start on the main thread 200 ms after c,
        // whatever thread c ran on.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SignInRunnable(this), 200L);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        ZDPortalException e = new ZDPortalException("Login token fetch failed. Login failed");
        callback.onException(e);
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login token fetch failed. Login failed");
    }
}
