package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;

/**
 * Passes the IAMToken's token to onTokenFetched. On failure, the error code is dropped and only
 * onTokenFetchFailed runs; onTokenFetchInitiated does nothing.
 */
public final class OAuthTokenFetchCallback implements IAMTokenCallback {
    public final ZDPortalCallback.OAuthTokenCallback callback;
    public OAuthTokenFetchCallback(ZDPortalCallback.OAuthTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTokenFetchInitiated() {
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        String token = iamToken.token;
        callback.onTokenFetched(token);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        callback.onTokenFetchFailed();
    }
}
