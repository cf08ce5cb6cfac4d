/*
 * Init task that, once configuration and help-center preferences have been handled, starts an
 * OAuth token fetch whose result reaches the caller through the TokenCallbackAdapter. An empty
 * desk key at proceed time and an init failure are both reported to the ZDPortalTokenCallback.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class OAuthTokenTask extends InitTask {
    public final ZohoDeskAPIImpl apiImpl;
    public final ZDPortalCallback.ZDPortalTokenCallback callback;
    public final TokenCallbackAdapter tokenListener;

    public OAuthTokenTask(ZohoDeskAPIImpl zohoDeskAPIImpl, Context context, ZDPortalCallback.ZDPortalTokenCallback callback, TokenCallbackAdapter tokenListener) {
        super(context);
        this.apiImpl = zohoDeskAPIImpl;
        this.callback = callback;
        this.tokenListener = tokenListener;
    }

    @Override
    public final void proceed() {
        // deskKey is read only at proceed time, after init has run. A null or empty key ends the
        // flow with an exception and no OAuth request.
        if (TextUtils.isEmpty(apiImpl.deskKey)) {
            String errorMessage = "Accounts key is not valid. Authentication is not setup for this app.";
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(errorMessage);
            ZDPortalException zdPortalException = new ZDPortalException(errorMessage);
            callback.onException(zdPortalException);
            return;
        }
        apiImpl.startOAuthToken(tokenListener);
    }

    @Override
    public final void onFailure2(ZDPortalException zdPortalException) {
        callback.onException(zdPortalException);
    }
}
