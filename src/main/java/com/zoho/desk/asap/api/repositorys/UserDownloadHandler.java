package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;

import network.NetworkCallback;

/**
 * Routes a UserDetailsTask reply to userCallback. Failures go to onException, and successes arrive
 * as an ASAPCommunityUser.
 */
public final class UserDownloadHandler extends NetworkCallback {

    public final UserDetailsTask holder;

    public UserDownloadHandler(UserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.userCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        ASAPCommunityUser response = (ASAPCommunityUser) d;
        holder.userCallback.onUserDownloaded(response);
    }
}
