package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/**
 * Fetches profile info with auto-provisioning requested. The repository it was built with is kept
 * in deskRepository.
 */
public final class SetUser extends BaseRequestTask {

    public final ZDPortalCallback.SetUserCallback userCallback;
    public final DeskBaseAPIRepository deskRepository;

    public SetUser(DeskBaseAPIRepository baseAPIRepository, ZDPortalCallback.SetUserCallback exceptionCallback, ZDPortalCallback.SetUserCallback setUserCallback) {
        super(baseAPIRepository, null, exceptionCallback);
        this.deskRepository = baseAPIRepository;
        this.userCallback = setUserCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The flag is written before the exception check, so params holds it even when no request
        // goes out.
        params.put("isAutoProvision", String.valueOf(true));
        if (exception != null) {
            // On failure the message is logged and the task stops without calling setUserCallback.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getProfileInfo(params, authToken).enqueue(new UserSetHandler(this));
    }
}
