package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

public final class FollowListener extends NetworkCallback {

    public final CommunityFollowRequest parent;

    public FollowListener(CommunityFollowRequest parent) {
        this.parent = parent;
    }

    /**
     * The result is ignored. Any success just calls onFollowSuccess.
     */
    @Override
    public final void onSuccess(Object result) {
        parent.followCallback.onFollowSuccess();
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        // The callback must be non-null.
        parent.followCallback.onException(exception);
    }
}
