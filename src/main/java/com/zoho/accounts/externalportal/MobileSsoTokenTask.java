/*
 * Trades a user token, either a JWT or a plain token, for OAuth tokens through the mobile SSO
 * grant, then fetches user info with the new access token. run() puts every parameter in the query
 * string, sends the request with a null body, and parses the JSON reply. When both tokens come
 * back, it wraps them in an SsoLoginCallback and starts a UserInfoRequestTask on a fresh
 * single-thread executor, whose result is posted to the main looper. Error replies and parse
 * failures go straight to the IAMTokenCallback.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class MobileSsoTokenTask implements Runnable {
	public final IAMClientSDK sdk;
	public final String token;
	public final String accountsId;
	public final boolean isJwt;
	public final IAMTokenCallback callback;

	public MobileSsoTokenTask(IAMClientSDK iamClientSDK, String token, String accountsId, boolean isJWT,
			IAMTokenCallback iamTokenCallback) {
		this.sdk = iamClientSDK;
		this.token = token;
		this.accountsId = accountsId;
		this.isJwt = isJWT;
		this.callback = iamTokenCallback;
	}

	@Override
	public final void run() {
		final IAMTokenCallback callback = this.callback;
		IAMClientSDK sdk = this.sdk;
		Context context = sdk.context;
		IAMClientSDK sdkInstance = IAMClientSDK.getInstance(context);

		// isJwt picks the parameter name: a token T gives "&jwt_token=T" when true and
		// "&user_token=T" otherwise.
		String tokenParam = (isJwt ? "&jwt_token=" : "&user_token=") + token;
		String urlString = "/accounts/op/" + this.accountsId + "/oauth/v2/mobile/remote/auth?scope=" + IAMClientSDK.instance.scope
				+ "&client_id=" + IAMClientSDK.getClientId() + "&grant_type=client_mobile_sso&client_secret=";
		StringBuilder sb = new StringBuilder(urlString);
		String clientSecret = sdkInstance.clientSecret;
		// The client secret is URL-encoded before it is appended, and the token parameter follows
		// it.
		String apiPath = sb.append(Util.urlEncode(clientSecret)).append(tokenParam).toString();
		StringBuilder urlBuilder = new StringBuilder();

		// The request is sent before the try block, so an exception thrown here leaves run()
		// instead of reaching the callback.
		final NetworkingUtil.Response response = NetworkingUtil.sendRequest(
				urlBuilder.append(IAMClientSDK.getInstance(context).accountsUrl).append(apiPath).toString(),
				null, null, true);
		try {
			JSONObject result = new JSONObject(response.body);
			// If the reply has neither both tokens nor an "error" key, no callback method is
			// called.
			if (result.has("access_token") && result.has("refresh_token")) {
				final String clientId = IAMClientSDK.getClientId();
				final String clientSecret2 = Util.urlEncode(sdk.clientSecret);
				String str = "token_type";
				String tokenType = result.getString(str);
				long l = result.getLong("expires_in");
				// Adds expires_in to the current epoch milliseconds; for example a clock of 1000
				// and expires_in 3600 give 4600.
				final Long expiryTime = System.currentTimeMillis() + l;
				String accessToken = result.getString("access_token");
				String refreshToken = result.getString("refresh_token");
				String portalId = IAMClientSDK.getPortalId();

                // Passes the tokens, expiry, token type and client id and secret to the
                // SsoLoginCallback, which UserInfoResponseTask later calls with the user info
                // result.
                SsoLoginCallback ssoLoginCallback = new SsoLoginCallback(
                        sdk, clientSecret2, clientId, accessToken, refreshToken, expiryTime, tokenType, callback);
                String urlstr = "/accounts/op/" + portalId + "/oauth/v2/user/info";
                StringBuilder urlBuilder2 = new StringBuilder();
                String castName = urlBuilder2.append(IAMClientSDK.getInstance(sdk.context).accountsUrl)
                        .append(urlstr).toString();
                final String userInfoUrl = Uri.parse(castName).toString();
                if (accessToken != null) {
                    HashMap headers = new HashMap();
                    headers.put("authorization", "Zoho-oauthtoken ".concat(accessToken));
                    // Each user info request gets its own executor, and UserInfoResponseTask shuts
                    // it down after calling back.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    // Results are posted to the main looper, so the SsoLoginCallback runs on the
                    // main thread.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    final UserInfoRequestTask userInfoRequestTask = new UserInfoRequestTask(
                            userInfoUrl, headers, handler, ssoLoginCallback, executorService);
                    executorService.execute(userInfoRequestTask);
                }
            } else if (result.has("error")) {
				callback.onTokenFetchFailed(Util.toErrorCode(result.getString("error")));
			}
		} catch (JSONException ex) {
			callback.onTokenFetchFailed(IAMErrorCodes.general_error);
		} catch (Exception ex) {
			callback.onTokenFetchFailed(IAMErrorCodes.NETWORK_ERROR);
		}
	}
}
