/*
 * A ChromeTabUtil service callback that keeps the ChromeTabActivity it was made for.
 */
package com.zoho.accounts.externalportal;

class ChromeTabActivity$1 implements ChromeTabUtil.ServiceCallback {
    public final ChromeTabActivity activity;

    ChromeTabActivity$1(ChromeTabActivity activity) {
        this.activity = activity;
    }
}
