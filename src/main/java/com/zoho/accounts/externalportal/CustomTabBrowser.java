/*
 * Pairs a browser package name with a flag. Equality compares package names only.
 */
package com.zoho.accounts.externalportal;

public class CustomTabBrowser {
    public String packageName;
    public boolean supportsCustomTabs;

    @Override
    public final boolean equals(Object obj) {
        CustomTabBrowser customTabBrowser = (CustomTabBrowser) obj;
        return this.packageName.equals(customTabBrowser != null ? customTabBrowser.packageName : null);
    }
}
