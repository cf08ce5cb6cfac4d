package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;

/**
 * Passes the IAMToken's a field to onTokenFetched. On a, the error code is dropped and only
 * onTokenFetchFailed runs; b does nothing.
 */
public final class OAuthTokenFetchCallback implements IAMTokenCallback {
    public final ZDPortalCallback.OAuthTokenCallback callback;
    public OAuthTokenFetchCallback(ZDPortalCallback.OAuthTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b() {
    }

    @Override
    public void c(IAMToken iamToken) {
        String token = iamToken.a;
        callback.onTokenFetched(token);
    }

    @Override
    public void a(IAMErrorCodes iamErrorCodes) {
        callback.onTokenFetchFailed();
    }
}
