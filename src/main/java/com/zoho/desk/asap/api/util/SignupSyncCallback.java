package com.zoho.desk.asap.api.util;

import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

/**
 * Starts signup once sync succeeds, and SignupTokenCallback receives the result. Failure is
 * passed to the caller callback; serverHitNeeded does nothing here.
 */
public final class SignupSyncCallback implements ZDPortalCallback.ASAPSyncCallback {

    public final String helpCenterUrl;
    public final String defaultUrl;
    public final int portalId;
    public final ZDPortalCallback.SetUserCallback callback;
    public final ZohoDeskAPIImpl api;

    public SignupSyncCallback(ZohoDeskAPIImpl api, int portalId, String defaultUrl, String helpCenterUrl, ZDPortalCallback.SetUserCallback callback) {
        this.api = api;
        this.portalId = portalId;
        this.defaultUrl = defaultUrl;
        this.helpCenterUrl = helpCenterUrl;
        this.callback = callback;
    }

    /**
     * Triggered when sync was success
     */
    @Override
    public void onASAPSyncSuccess() {
        String signupUrl;
        // A stored help center URL wins: base "h" with helpCenterUrl "/p" gives "h/p/signup?".
        // Otherwise defaultUrl is used unchanged.
        if(!TextUtils.isEmpty(api.prefUtil.getHelpCenterURL())){
            signupUrl = api.prefUtil.getHelpCenterURL() + helpCenterUrl + "/signup?";
        }else{
            signupUrl = defaultUrl;
        }
        // An empty map is passed along; nothing is added to it here.
        HashMap idTokenMap = new HashMap<>();
        api.iamClientSDK.launchCustomSignIn(api.context,new SignupTokenCallback(api, callback), signupUrl, portalId, idTokenMap);
    }

    /**
     * Triggered when the synchronisation fails
     *
     * @param ex synchronisation exception
     */
    @Override
    public void onException(ZDPortalException ex) {
        if (callback != null) {
            callback.onException(ex);
        }
    }

    /**
     * Triggered when there is a need to hit server for synchronisation.
     */
    @Override
    public void serverHitNeeded() {

    }
}
