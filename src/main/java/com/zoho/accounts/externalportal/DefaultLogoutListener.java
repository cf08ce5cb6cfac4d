/*
 * Implements both logout callbacks of OnLogoutListener; each throws a NullPointerException as soon
 * as it runs.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;

class DefaultLogoutListener
implements OnLogoutListener {

    @Override
    public final void onLogoutFailure() {
        throw null;
    }

    @Override
    public final void onLogoutSuccess() {
        throw null;
    }
}
