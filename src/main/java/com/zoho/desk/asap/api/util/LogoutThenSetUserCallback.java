/*
 * Chains removal of a signed-in user into signing in a new one. Whichever way the logout ends, it
 * calls setUserToken with the stored login id, callback and forced flag, so a failed logout does
 * not stop the new sign-in.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class LogoutThenSetUserCallback implements ZDPortalCallback.LogoutCallback {
    public final ZohoDeskAPIImpl apiImpl;
    public final String loginId;
    public final ZDPortalCallback.SetUserCallback setUserCallback;
    public final boolean isForced;

    public LogoutThenSetUserCallback(ZohoDeskAPIImpl api, String loginId, ZDPortalCallback.SetUserCallback setUserCallback, boolean isForced) {
        this.apiImpl = api;
        this.loginId = loginId;
        this.setUserCallback = setUserCallback;
        this.isForced = isForced;
    }

    @Override
    public final void onLogoutSuccess() {
        ZDPortalCallback.SetUserCallback setUserCallback = this.setUserCallback;
        boolean isForced = this.isForced;
        apiImpl.setUserToken(loginId, setUserCallback, isForced);
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
        // The logout exception is not passed on; setUserCallback hears only about what happens in
        // setUserToken.
        ZDPortalCallback.SetUserCallback setUserCallback = this.setUserCallback;
        boolean isForced = this.isForced;
        apiImpl.setUserToken(loginId, setUserCallback, isForced);
    }
}
