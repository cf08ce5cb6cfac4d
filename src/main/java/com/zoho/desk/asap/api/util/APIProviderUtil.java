/*
 * Builds identity headers for SDK requests and converts maps to Gson trees. getHeaderParams adds
 * user-agent, referer and service headers to an OkHttp builder, caching the agent in
 * UserAgentStore and the referer in a static field so each is worked out once per process.
 * getUserAgentToSend resolves the same kind of agent string but caches it in its own field.
 */
package com.zoho.desk.asap.api.util;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Request;
import useragent.UserAgentStore;

import java.util.HashMap;

public class APIProviderUtil {

    /**
     * Filled only by getUserAgentToSend; getHeaderParams keeps its value in UserAgentStore
     * instead.
     */
    public static String userAgent;
    public static String referer;

    public static void getHeaderParams(Request.Builder httpHeadersBuilder) {
        String agent = UserAgentStore.userAgent;
        // Falls back from the shared store to the JVM "http.agent" property, then to a string
        // built from Build fields, and writes the result back so later calls skip both lookups.
        if (TextUtils.isEmpty(agent)) {
            agent = System.getProperty("http.agent");
            if(TextUtils.isEmpty(agent)){
                agent = "(Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "Build/" + Build.DISPLAY + ")";
            }
            UserAgentStore.userAgent = agent;
        }
        httpHeadersBuilder.addHeader("user-agent", agent);
        httpHeadersBuilder.addHeader("referer", getReferer());
        httpHeadersBuilder.addHeader("X-ZOHO-SERVICE", "asap-android");
    }

    public static String getUserAgentToSend() {
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = System.getProperty("http.agent");
            if(TextUtils.isEmpty(userAgent)){
                userAgent = "(Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "Build/" + Build.DISPLAY + ")";
            }
        }
        return userAgent;
    }

    public static JsonObject convertToJson(HashMap<String, Object> map) {
        Gson gson = new Gson();
        // Serialising and reparsing turns nested maps and lists into JsonObject and JsonArray
        // nodes.
        String json = gson.toJson(map);
        return gson.fromJson(json, JsonObject.class);
    }

    public static String getReferer(){
        if(TextUtils.isEmpty(referer)) {
            // Computed once: the version suffix is appended on first use and the cached string is
            // returned afterwards.
            referer = ZohoDeskAPIImpl.getRefererHeader() + " v4.6.12";
        }
        return referer;
    }
}
