package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import network.NetworkCallback;

/**
 * Casts the result to ASAPUsersList. Success and failure both use parent.usersCallback, with no
 * null check.
 */
public final class AgentsListListener extends NetworkCallback {

    public final CategoryFollowersRequest parent;

    public AgentsListListener(CategoryFollowersRequest parent) {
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
