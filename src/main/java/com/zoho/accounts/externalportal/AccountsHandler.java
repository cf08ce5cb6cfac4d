/*
 * Refreshes stored access tokens and routes results to callbacks. refreshToken reads the user's
 * client credentials, posts a refresh_token grant to the portal's token URL, writes the new token
 * and its expiry to the token table and returns the token. A missing refresh token, an error reply
 * or a reply without access_token becomes an error IAMToken. dispatchResult routes an IAMToken by
 * its status. context and dbHelper are static and must be set first.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AccountsHandler {
    public static AccountsHandler instance;
    public static Context context;
    public Object lock;
    public static DBHelper dbHelper;

    public AccountsHandler() {
    }

    /**
     * Requires a user row for portalId and zuid. The refresh token itself comes from tokenTable,
     * not from that row.
     */
    public static IAMToken refreshToken(String portalId, String zuid, TokenTable tokenTable) throws JSONException {
        UserWithToken userWithToken = dbHelper.database.userDao().getUserWithToken(portalId, zuid);
        String refreshToken = tokenTable.refreshToken;
        // With no refresh token the method returns no_user without making a network request.
        if (refreshToken == null) {
            return new IAMToken(IAMErrorCodes.no_user);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", userWithToken.user.clientId);
        params.put("client_secret", userWithToken.user.clientSecret);
        params.put("refresh_token", refreshToken);
        params.put("grant_type", "refresh_token");
        JSONObject jSONObject = NetworkingUtil.getInstance().postRequest(URLUtil.buildTokenUrl(context, portalId), params, null).body;
        if (jSONObject.has("access_token")) {
            String accessToken = jSONObject.getString("access_token");
            long expiresIn = jSONObject.getLong("expires_in");
            // expires_in is added as returned. For example, a current time of 1000 and expires_in
            // 3600 give an expiresAt of 4600.
            long expiresAt = System.currentTimeMillis() + expiresIn;
            // The row is keyed by tokenTable's portalId and tokenType together with zuid, so the
            // updated row is the one that was passed in.
            dbHelper.database.tokenDao().updateToken(tokenTable.portalId, zuid, tokenTable.tokenType, accessToken, expiresAt);
            return new IAMToken(accessToken, expiresAt);
        }
        // Uses the server's error string when the reply has one, otherwise NETWORK_ERROR's name,
        // and passes it to Util.toErrorCode.
        String name = jSONObject.has("error") ? jSONObject.getString("error") : IAMErrorCodes.NETWORK_ERROR.name();
        return new IAMToken(Util.toErrorCode(name));
    }

    /**
     * A null callback drops the result. Only OK reaches onTokenFetchComplete.
     */
    public static void dispatchResult(IAMToken iAMToken, IAMTokenCallback iAMTokenCallback) {
        if (iAMTokenCallback != null) {
            IAMErrorCodes errorCode = iAMToken.status;
            if (errorCode == IAMErrorCodes.OK) {
                iAMTokenCallback.onTokenFetchComplete(iAMToken);
            } else {
                iAMTokenCallback.onTokenFetchFailed(errorCode);
            }
        }
    }
}
