/*
 * Reads an OAuth2 token from a JSON string, key by key: a missing refreshToken throws
 * JSONException, other missing strings become null and a missing expiresAt becomes 0.
 */
package com.zoho.accounts.externalportal;

import org.json.JSONException;
import org.json.JSONObject;

class IAMOAuth2Token {
    public String accessToken;
    public String refreshToken;
    public String scope;
    public String tokenType;
    public long expiresAt;

    IAMOAuth2Token(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        accessToken = json.optString("accessToken", null);
        refreshToken = json.getString("refreshToken");
        scope = json.optString("scope", null);
        tokenType = json.optString("tokenType", null);
        expiresAt = json.optLong("expiresAt");
    }
}
