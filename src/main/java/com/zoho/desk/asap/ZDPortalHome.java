/*
 * Public entry point for the help portal home. init sets up the home utility and the
 * knowledge-base, community and ticket modules, but only once the API layer's own check passes.
 * show, openGlobalSearch and setConfiguration act only when the home utility's check passes, and
 * otherwise do nothing. show and openGlobalSearch open the same base activity and differ only in
 * the onLangChanged extra they pass.
 */
package com.zoho.desk.asap;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;
import com.zoho.desk.asap.asap_tickets.ZDPortalTickets;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.kb.ZDPortalKB;
import com.zoho.desk.asap.utils.ZDPHomeBackButtonListener;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

public class ZDPortalHome {

    public static void show(Activity activity) {
        if (ZDPortalHomeUtil.getInstance().checkInit()) {
            // The intent is built from the application context but started from the given
            // activity.
            Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
            intent.putExtra("onLangChanged", "home");
            activity.startActivity(intent);
        }
    }

    public static void init() {
        if (ZohoDeskAPIImpl.checkInit()) {
            // The home utility is set up first, then configuration, then each feature module; if
            // the API check fails, nothing is set up.
            ZDPortalHomeUtil.getInstance().init();
            ZDPortalConfiguration.init();
            ZDPortalKB.init();
            ZDPortalCommunity.init();
            ZDPortalTickets.init();
        }
    }

    public static void openGlobalSearch(Activity activity) {
        if (ZDPortalHomeUtil.getInstance().checkInit()) {
            Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
            intent.putExtra("onLangChanged", "isGlobalSearch");
            activity.startActivity(intent);
        }
    }

    public static void setConfiguration(ZDPHomeConfiguration zDPHomeConfiguration) {
        if (ZDPortalHomeUtil.getInstance().checkInit()) {
            ZDPortalHomeUtil.getInstance().setConfiguration(zDPHomeConfiguration);
        }
    }

    public static void setZDPHomeBackButtonListener(ZDPHomeBackButtonListener zDPHomeBackButtonListener) {
        // Unlike the other calls, this stores the listener without any init check.
        ZDPortalHomeUtil.getInstance().setZdpHomeBackButtonListener(zDPHomeBackButtonListener);
    }
}
