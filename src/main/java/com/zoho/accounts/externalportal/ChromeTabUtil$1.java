package com.zoho.accounts.externalportal;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * The session callback handed to newSession. It adds nothing to CustomTabsCallback.
 */
class ChromeTabUtil$1 extends CustomTabsCallback {
    public ChromeTabUtil$1() {
    }
}
