/*
 * Holds the state of one Custom Tabs binding: the target URL, the toolbar color, the owning
 * activity, the service connection, and the client and session it yields. getSession creates a
 * session lazily once a client is present and drops it when there is none. unbind releases the
 * binding and resets the client, session, connection and callback to null.
 */
package com.zoho.accounts.externalportal;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

class ChromeTabUtil {
    public ChromeTabActivity$1 callback;
    public CustomTabsServiceConnection connection;
    public ChromeTabActivity activity;
    public CustomTabsClient service;
    public int color;
    public CustomTabsSession session;
    public String url;

    public interface ServiceCallback {
    }

    public ChromeTabUtil() {
    }

    public final CustomTabsSession getSession() {
        if (this.service == null) {
            this.session = null;
        } else if (this.session == null) {
            ChromeTabUtil$1 sessionCallback = new ChromeTabUtil$1();
            this.session = this.service.newSession(sessionCallback);
        }
        return this.session;
    }

    public final void unbind() {
        CustomTabsServiceConnection connection = this.connection;
        if (connection == null) {
            return;
        }
        try {
            this.activity.unbindService(connection);
        } catch (Exception e) {
        }
        this.service = null;
        this.session = null;
        this.connection = null;
        this.callback = null;
    }
}
