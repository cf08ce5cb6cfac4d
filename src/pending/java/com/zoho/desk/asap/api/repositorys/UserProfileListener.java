package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskUserProfile;

import network.NetworkCallback;

/**
 * Casts the result to DeskUserProfile. Both outcomes go to parent.userDetailsCallback, which must
 * be non-null.
 */
public final class UserProfileListener extends NetworkCallback {

    public final UpdateProfileRequest parent;

    public UserProfileListener(UpdateProfileRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        DeskUserProfile deskUserProfile = (DeskUserProfile) result;
        parent.userDetailsCallback.onUserDetailsSuccess(deskUserProfile);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.userDetailsCallback.onException(exception);
    }
}
