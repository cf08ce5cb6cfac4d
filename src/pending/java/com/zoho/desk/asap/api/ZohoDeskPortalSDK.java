package com.zoho.desk.asap.api;

import android.content.Context;
import android.util.Log;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

public class ZohoDeskPortalSDK {

    public enum DataCenter { US, EU, CN, IN, AU, JP, CA, SA, UAE, INEC, SG }

    private static ZohoDeskPortalSDK instance;
    private final Context context;

    private ZohoDeskPortalSDK(Context context) {
        this.context = context;
    }

    public static ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        ZohoDeskAPIImpl.getInstance(context).init(orgId, appId, dataCenter);
    }

    public static class Logger {

        private static boolean logsEnabled;

        public static void enableLogs() {
            logsEnabled = true;
        }

        public static boolean isLogsEnabled() {
            return logsEnabled;
        }

        public static void checkAndLogMessage(String message) {
            if (logsEnabled && message != null) {
                Log.d("ZohoDeskPortalSDK", message);
            }
        }
    }
}
