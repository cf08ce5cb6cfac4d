package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import network.NetworkCallback;

/**
 * Casts the result to ASAPUsersList. Success and failure go to parent.usersCallback, which must be
 * non-null.
 */
public final class UsersListListener extends NetworkCallback {

    public final FollowedUsersRequest parent;

    public UsersListListener(FollowedUsersRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ASAPUsersList asapUsersList = (ASAPUsersList) result;
        parent.usersCallback.onUsersDownloaded(asapUsersList);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.usersCallback.onException(exception);
    }
}
