/*
 * Callback with one method for a successful logout and one for a failed logout.
 */
package com.zoho.accounts.externalportal.listeners;

public interface OnLogoutListener {
    void onLogoutSuccess();

    void onLogoutFailure();
}
