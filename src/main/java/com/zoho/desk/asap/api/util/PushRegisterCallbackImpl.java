/*
 * Handles the end of a push registration request: success stores the register flag in preferences,
 * and either outcome then runs the optional onComplete.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class PushRegisterCallbackImpl implements ZDPortalCallback.PushRegisterCallback {
    public final ZohoDeskAPIImpl api;
    public final boolean register;
    public final Runnable onComplete;
    public PushRegisterCallbackImpl(ZohoDeskAPIImpl api, boolean register, Runnable onComplete) {
        this.api = api;
        this.register = register;
        this.onComplete = onComplete;
    }

    /**
     * Called when the push is registered succesfully
     */
    @Override
    public void onPushRegistered() {
        // Writes the register value given at construction; on failure nothing is written, so the
        // earlier stored value stays.
        api.prefUtil.isPushRegistered(register);
        if(onComplete!=null){
            onComplete.run();
        }
    }

    /**
     * Called when the registration fails.
     *
     * @param exception the failure
     */
    @Override
    public void onException(ZDPortalException exception) {
        // onComplete runs here too, so code waiting on it goes on after a failure; a null
        // onComplete is skipped.
        if(onComplete!=null){
            onComplete.run();
        }
    }
}
