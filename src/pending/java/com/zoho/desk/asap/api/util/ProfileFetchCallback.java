package com.zoho.desk.asap.api.util;

import android.text.TextUtils;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/**
 * Once c runs, fetches the profile for the caller's callback; a turns the error code into a
 * ZDPortalException for that callback.
 */
public final class ProfileFetchCallback implements IAMTokenCallback {
    public final ZDPortalCallback.SetUserCallback callback;
    public final ZohoDeskAPIImpl api;
    public ProfileFetchCallback(ZohoDeskAPIImpl api, ZDPortalCallback.SetUserCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public void onTokenFetchInitiated() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User fetch init");
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User fetch completed");
        api.baseAPIRepository.getProfileInfo(new SetUserSuccessCallback(this));
        // Registers push only with a stored FCM token, push allowed and no registration recorded
        // yet, so repeated fetches skip it.
        if (!TextUtils.isEmpty(api.prefUtil.getFcmToken()) && !api.prefUtil.isPushRegistered() && api.prefUtil.isPushAllowed()) {
            String token = api.prefUtil.getFcmToken();
            api.baseAPIRepository.getInsId(new InstallationIdCallbackImpl(api, token));
        }
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User fetch failed "+iamErrorCodes.getDescription());
        ZDPortalException exception = new ZDPortalException(iamErrorCodes.getDescription());
        callback.onException(exception);
    }

}
