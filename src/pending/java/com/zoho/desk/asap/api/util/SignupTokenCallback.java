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
 * Signup counterpart of LoginTokenCallback. c schedules SignupRunnable, and a reports a fixed
 * message, dropping the error code.
 */
public final class SignupTokenCallback implements IAMTokenCallback {

    public final ZDPortalCallback.SetUserCallback callback;

    public final ZohoDeskAPIImpl api;

    public SignupTokenCallback(ZohoDeskAPIImpl api, ZDPortalCallback.SetUserCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onTokenFetchInitiated() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login token fetch initiated");
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Signup completed");
        // A main-looper handler makes the profile fetch start on the main thread 200 ms after c.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SignupRunnable(this), 200L);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        ZDPortalException e = new ZDPortalException("Login token fetch failed. Signup failed");
        callback.onException(e);
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login token fetch failed. Login failed");
    }
}
