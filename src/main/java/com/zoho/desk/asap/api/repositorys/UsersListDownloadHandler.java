package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import network.NetworkCallback;

/**
 * Routes a TopContributorsTask reply to usersCallback. Failures go to onException, and successes
 * arrive as an ASAPUsersList.
 */
public final class UsersListDownloadHandler extends NetworkCallback {

    public final TopContributorsTask holder;

    public UsersListDownloadHandler(TopContributorsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.usersCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        ASAPUsersList response = (ASAPUsersList) d;
        holder.usersCallback.onUsersDownloaded(response);
    }
}
