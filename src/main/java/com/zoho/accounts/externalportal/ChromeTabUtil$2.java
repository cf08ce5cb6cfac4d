/*
 * Acts as the Custom Tabs service connection for ChromeTabUtil. When the service connects, it
 * stores the client, registers the owning activity with IAMClientSDK and opens the URL in a custom
 * tab with a title and an opaque toolbar. If no activity can show the tab, it opens
 * WebViewActivity instead. It then warms up the browser, hints the URL and unbinds. A disconnect
 * clears the client and the activity reference.
 */
package com.zoho.accounts.externalportal;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

class ChromeTabUtil$2 extends CustomTabsServiceConnection {
    public final ChromeTabUtil util;

    public ChromeTabUtil$2(ChromeTabUtil chromeTabUtil) {
        this.util = chromeTabUtil;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ChromeTabUtil util = this.util;
        util.service = null;
        util.activity = null;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient taggedDispatcher) {
        ChromeTabUtil util = this.util;
        ChromeTabActivity$1 callback = util.callback;
        // unbind clears callback, so a connect event that arrives after unbind does nothing.
        if (callback == null) {
            return;
        }
        util.service = taggedDispatcher;
        ChromeTabActivity activity = callback.activity;
        IAMClientSDK.chromeTabActivity = activity;
        // Reads tabUtil from the callback's activity, which onCreate has assigned by the time this
        // runs.
        ChromeTabUtil tabUtil = activity.tabUtil;
        IAMClientSDK.getInstance(tabUtil.activity);
        String url = tabUtil.url;
        try {
            // getSession now creates a session on first use, because service was just set.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(tabUtil.getSession());
            builder.setShowTitle(true);
            // OR with 0xff000000 forces full alpha. For example, 0x00336699 becomes 0xff336699.
            Integer toolbarColor = tabUtil.color | 0xff000000;
            builder.setToolbarColor(toolbarColor);
            CustomTabsIntent tabIntent = builder.build();
            Intent launchIntent = tabIntent.intent;
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Context context = tabUtil.activity;
            launchIntent.setData(Uri.parse(url));
            context.startActivity(launchIntent, tabIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
            // No activity can show the custom tab: open the in-app WebView instead.
            Context applicationContext = tabUtil.activity.getApplicationContext();
            Intent intent = new Intent(applicationContext, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.zoho.accounts.url", url);
            applicationContext.startActivity(intent);
        }
        // Set on both paths, so the host activity closes when the user returns to it.
        activity.finishOnResume = true;
        taggedDispatcher.warmup(0L);
        CustomTabsSession session = util.getSession();
        if (session != null) {
            Uri uri = Uri.parse(util.url);
            Bundle bundle = new Bundle();
            session.mayLaunchUrl(uri, bundle, null);
        }
        // Clears service, session, connection and callback, so later connect events return early.
        util.unbind();
    }
}
