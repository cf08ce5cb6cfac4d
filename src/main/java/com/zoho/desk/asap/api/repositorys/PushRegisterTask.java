/*
 * Registers or unregisters for push, depending on shouldRegister. The auth token, with its prefix
 * removed, is put into the params map under "authtoken" and is also passed whole as the separate
 * auth argument. PushRegisterHandler receives this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class PushRegisterTask extends BaseRequestTask {

    public final boolean shouldRegister;
    public final ZDPortalCallback.PushRegisterCallback registerCallback;

    public PushRegisterTask(DeskBaseAPIRepository deskBaseAPIRepository, HashMap params, ZDPortalCallback.PushRegisterCallback callback, boolean shouldRegister, ZDPortalCallback.PushRegisterCallback registerCallback) {
        super(deskBaseAPIRepository, params, callback);
        this.shouldRegister = shouldRegister;
        this.registerCallback = registerCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // On error the message is logged and nothing is sent.
        ZDPortalException zDPortalException = this.exception;
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
            return;
        }
        // Strips the "Zoho-oauthtoken " prefix, so "Zoho-oauthtoken X" becomes "X". A token
        // without that prefix passes through unchanged.
        String replace = this.authToken.replace("Zoho-oauthtoken ", "");
        HashMap hashMap = this.params;
        // Writes into the map held in params, so the "authtoken" entry remains there after this
        // run.
        hashMap.put("authtoken", replace);
        (this.shouldRegister ? DeskBaseAPIRepository.networkInterface.register(hashMap, true, this.authToken) : DeskBaseAPIRepository.networkInterface.unregister(hashMap, false, this.authToken)).enqueue(new PushRegisterHandler(this));
    }
}
