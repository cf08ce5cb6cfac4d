/*
 * Exchanges an authorization code for tokens on a worker thread. run() builds a form body from the
 * client credentials, the redirect URI and the code, and sends it to the token URL for the given
 * domain. It then posts a ResponseDeliveryTask with mode 1 to the handler, so the response is
 * handled on the handler's thread and the executor is shut down there.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

public final class CodeExchangeTask implements Runnable {
    public final IAMClientSDK sdk;
    public final String domain;
    public final String clientId;
    public final String redirectUri;
    public final String authCode;
    public final String clientSecret;
    public final Handler handler;
    public final ExecutorService executor;

    public CodeExchangeTask(IAMClientSDK sdk, String clientId, String redirectUri, String clientSecret, String authCode, String domain, Handler handler, ExecutorService executor) {
        this.sdk = sdk;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.clientSecret = clientSecret;
        this.authCode = authCode;
        this.domain = domain;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public final void run() {
        IAMClientSDK sdk = this.sdk;
        // Values are appended exactly as passed in; for example clientId A, redirectUri R, secret
        // S and code C give
        // "client_id=A&redirect_uri=R&client_secret=S&code=C&grant_type=authorization_code".
        StringBuilder builder = new StringBuilder("client_id=").append(clientId).append("&redirect_uri=").append(redirectUri)
                .append("&client_secret=").append(clientSecret).append("&code=");
        String requestBody = builder.append(authCode).append("&grant_type=authorization_code").toString();
        String urlString = URLUtil.buildTokenUrl(sdk.context, domain);
        NetworkingUtil.Response tokenResponse = NetworkingUtil.sendRequest(urlString, requestBody, null, true);
        final ResponseDeliveryTask responseDeliveryTask = new ResponseDeliveryTask(sdk, tokenResponse, executor, 1);
        handler.post(responseDeliveryTask);
    }
}
