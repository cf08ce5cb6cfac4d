/*
 * Bridges an IAM token fetch to a waiting request task. On success it puts the token into the
 * task's auth header and runs the task. On failure it marks the task and runs it anyway. When the
 * fetch is only initiated, nothing happens.
 */
package com.zoho.desk.asap.api.repositorys;

import android.text.TextUtils;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class IamTokenAuthCallback implements IAMTokenCallback {
    public final boolean authRequired;
    public final BaseRequestTask request;
    public final String retryToken;

    public IamTokenAuthCallback(BaseRequestTask request, boolean authRequired, String retryToken) {
        this.request = request;
        this.authRequired = authRequired;
        this.retryToken = retryToken;
    }

    // The request still runs so that it can report the failure itself
    @Override
    public void onTokenFetchFailed(IAMErrorCodes errorCodes) {
        BaseRequestTask baseRequestTask = this.request;
        if (this.authRequired) {
            // Only tasks that require authentication get the 403 exception; for others, no
            // exception is set here.
            baseRequestTask.exception = new ZDPortalException(403, "Un Authenticated");
        }
        baseRequestTask.portalId = this.retryToken;
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(errorCodes.getDescription());
        baseRequestTask.run();
    }

    @Override
    public void onTokenFetchInitiated() {
    }

    @Override
    public void onTokenFetchComplete(IAMToken token) {
        // A null or empty token leaves the request unrun, and no callback fires here.
        if (token != null && !TextUtils.isEmpty(token.token)) {
            // The header value is the scheme followed by the raw token; for example, token abc
            // gives Zoho-oauthtoken abc.
            this.request.authToken = "Zoho-oauthtoken " + token.token;
            this.request.run();
        }
    }
}
