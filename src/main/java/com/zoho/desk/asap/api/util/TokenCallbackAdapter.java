/*
 * Adapts account-SDK token callbacks to ZDPortalTokenCallback. A completed fetch passes the raw
 * token string on. A failure is reported as a generic "Server error!" exception whatever the error
 * code, and the initiated event is ignored.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class TokenCallbackAdapter implements IAMTokenCallback {

    public final ZDPortalCallback.ZDPortalTokenCallback tokenCallback;

    public TokenCallbackAdapter(ZDPortalCallback.ZDPortalTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public final void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        // The IAMErrorCodes value is not carried into the exception, so callers see the same
        // message for every failure kind.
        ZDPortalException zdPortalException = new ZDPortalException("Server error!");
        tokenCallback.onException(zdPortalException);
    }

    @Override
    public final void onTokenFetchInitiated() {
    }

    @Override
    public final void onTokenFetchComplete(IAMToken iamToken) {
        String token = iamToken.token;
        tokenCallback.onTokenSuccess(token);
    }
}
