package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/**
 * Fetches the current user's profile details. It passes a null params map to the base task.
 */
public final class UserProfileDetails extends BaseRequestTask {

    public final ZDPortalCallback.UserDetailsCallback userCallback;

    public UserProfileDetails(DeskBaseAPIRepository baseAPIRepository, ZDPortalCallback.UserDetailsCallback exceptionCallback, ZDPortalCallback.UserDetailsCallback detailsCallback) {
        super(baseAPIRepository, null, exceptionCallback);
        this.userCallback = detailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A failure before the request is only logged. No request is sent and detailsCallback is
        // not called from here.
        if (exception != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getProfileDetails(params, authToken).enqueue(new UserDetailsHandler(this));
    }
}
