/*
 * Logout callback whose success and failure handlers both do nothing, so a logout can run without
 * reporting its outcome.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class EmptyLogoutCallback implements ZDPortalCallback.LogoutCallback {
    @Override
    public final void onLogoutSuccess() {
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
    }
}
