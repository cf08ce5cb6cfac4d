/*
 * Passes the result of a user-profile request to the owning UserProfileDetails task's
 * userCallback. An error is forwarded unchanged, and a success is cast to DeskUserProfile and
 * handed to onUserDetailsSuccess.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskUserProfile;

import network.NetworkCallback;

public final class UserDetailsHandler extends NetworkCallback {

    public final UserProfileDetails holder;

    public UserDetailsHandler(UserProfileDetails holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.userCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        DeskUserProfile deskUserProfile = (DeskUserProfile) response;
        holder.userCallback.onUserDetailsSuccess(deskUserProfile);
    }
}
