/*
 * Builds accounts server URLs from the SDK singleton's settings: the token endpoint, the mobile
 * authorization URL and generic query appending. buildAuthUrl fills the standard OAuth parameters
 * plus the service name, lets caller values override them, then appends them all with
 * appendParameters to the accounts URL.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

class URLUtil {

    public URLUtil() {
    }

    public static Uri appendParameters(Uri baseUri, HashMap<String, String> parameterMap) {
        Uri.Builder builder = baseUri.buildUpon();
        for (String key : parameterMap.keySet()) {
            // Pairs with a null key or a null value are skipped rather than added as empty
            // parameters.
            if (key != null && parameterMap.get(key) != null) {
                builder.appendQueryParameter(key, parameterMap.get(key));
            }
        }
        return builder.build();
    }

    public static String buildTokenUrl(Context context, String portalId) {
        IAMClientSDK instance = IAMClientSDK.getInstance(context);
        return instance.accountsUrl + "/accounts/op/" + portalId + "/oauth/v2/token";
    }

    public static String buildAuthUrl(Context context, String state, HashMap<String, String> params, String portalId) {
        String url;
        IAMClientSDK sdk = IAMClientSDK.getInstance(context);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("scope", sdk.scope);
        paramsMap.put("client_id", IAMClientSDK.getClientId());
        paramsMap.put("redirect_uri", IAMClientSDK.getInstance(context).redirectUri);
        paramsMap.put("response_type", "code");
        paramsMap.put("state", state);
        paramsMap.put("access_type", "offline");
        paramsMap.put("newmobilepage", "true");
        paramsMap.put("forcelogout", "true");
        paramsMap.put("servicename", IAMClientSDK.instance.serviceName);

        // Added after the defaults, so a caller key such as state or scope replaces the built-in
        // value.
        if (!params.isEmpty()) {
            paramsMap.putAll(params);
        }

        url = "/accounts/op/" + portalId + "/oauth/v2/mobile/auth?";
        Uri uri = Uri.parse(IAMClientSDK.getInstance(context).accountsUrl + url);
        uri = appendParameters(uri, paramsMap);
        return uri.toString();
    }
}
