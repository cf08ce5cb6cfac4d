/*
 * String helpers shared by the SDK: UTF-8 URL encoding, query re-encoding and mapping error names
 * to IAMErrorCodes.
 */
package com.zoho.accounts.externalportal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class Util {

    public Util() {

    }

    public static String urlEncode(String url) {
        // Null input returns null.
        if (url != null) {
            try {
                return URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                //as UTF-8 is guaranteed by android,this exception never be thrown.
                return null;
            }
        }
        return null;
    }

    public static String encodeQuery(String query) {
        // Each name=value pair has its value encoded and a trailing & is kept: "a=b c&d=e" becomes
        // "a=b+c&d=e&"; a pair without = makes the whole call return null.
        String[] queries = query.split("&");
        StringBuilder builder = new StringBuilder();
        try {
            for (String aQuery : queries) {
                String[] mm = aQuery.split("=", -1);
                builder.append(mm[0]).append("=").append(Util.urlEncode(mm[1])).append("&");
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static IAMErrorCodes toErrorCode(String name) {
        for (IAMErrorCodes status : IAMErrorCodes.values()) {
            // Matches the enum name ignoring case; null or unknown names return general_error,
            // never null.
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return IAMErrorCodes.general_error;
    }
}
