/*
 * Exchanges an existing access token for tokens through the native mobile token grant. run() sends
 * the SDK's client id, redirect URI, secret, scope and service name, with the token as a Bearer
 * header, to the portal's native token endpoint. It then posts a ResponseDeliveryTask with mode 0
 * to the handler, which passes the response to handleTokenResponse and shuts down the executor.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;

import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class NativeTokenTask implements Runnable {
    public final IAMClientSDK sdk;
    public final String accessToken;
    public final Handler handler;
    public final ExecutorService executor;

    public NativeTokenTask(IAMClientSDK iamClientSDK, String accessToken, Handler handler, ExecutorService executorService) {
        sdk = iamClientSDK;
        this.accessToken = accessToken;
        this.handler = handler;
        executor = executorService;
    }

    @Override
    public final void run() {
        String token = accessToken;
        IAMClientSDK sdk = this.sdk;
        // getClass() throws NullPointerException when sdk is null, so a missing SDK fails here
        // before any request is sent.
        sdk.getClass();
        NetworkingUtil.Response response = null;
        try {
            HashMap headers = new HashMap();
            headers.put("authorization", "Bearer " + token);
            String body = "grant_type=native_mobile_token&client_id=" + sdk.clientId + "&redirect_uri=" + sdk.redirectUri + "&client_secret=" + sdk.clientSecret + "&scope=" + sdk.scope + "&servicename=" + sdk.serviceName;
            response = NetworkingUtil.sendRequest(IAMClientSDK.getInstance(sdk.context).accountsUrl + "/accounts/op/" + sdk.portalId + "/oauth/v2/native/token", body, headers, true);
        } catch (Exception ex) {
            // On failure the static token callback, if set, is told first, and the null response
            // is still posted for delivery below.
            ex.getMessage();
            IAMTokenCallback tokenCallback = IAMClientSDK.tokenCallback;
            if (tokenCallback != null) {
                tokenCallback.onTokenFetchFailed(Util.toErrorCode(ex.getMessage()));
            }
            response = null;
        }
        final ResponseDeliveryTask responseDeliveryTask = new ResponseDeliveryTask(sdk, response, executor, 0);
        handler.post(responseDeliveryTask);
    }
}
