/*
 * Gets a user's badges. The base task runs first, and any exception it records is logged and stops
 * the request. Otherwise userId, params and the auth token go out in one asynchronous call handled
 * by a badges listener.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Fetches the badges of the user given by userId and reports them through badgesCallback.
 */
public final class UserBadgesRequest extends BaseRequestTask {
    public final ZDPortalCallback.BadgesCallback badgesCallback;
    public final String userId;

    public UserBadgesRequest(PortalRepository portalRepository, HashMap params, ZDPortalCallback.BadgesCallback callback, String userId, ZDPortalCallback.BadgesCallback badgesCallback) {
        super(portalRepository, params, callback);
        this.userId = userId;
        this.badgesCallback = badgesCallback;
    }

    @Override
    public void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
            return;
        }
        // The locals capture the fields after super.run(), so the token read is the one present
        // once the base run finishes.
        String userId = this.userId;
        HashMap map = this.params;
        String authToken = this.authToken;
        DeskBaseAPIRepository.networkInterface.getUserBadges(userId, map, authToken).enqueue(new BadgesListener(this));
    }
}
