/*
 * Set-user callback whose success only marks the user as signed in in preferences. Errors are
 * ignored, so a failed sign-in leaves the stored flag as it was.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class UserSignedInCallback implements ZDPortalCallback.SetUserCallback {

    public final ZohoDeskAPIImpl apiImpl;

    public UserSignedInCallback(ZohoDeskAPIImpl api) {
        this.apiImpl = api;
    }

    @Override
    public final void onUserSetSuccess() {
        apiImpl.prefUtil.setUserSignedIn(true);
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
    }
}
