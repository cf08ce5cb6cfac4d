package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import network.NetworkCallback;

/**
 * Completes setting a user. On success it stores the profile; otherwise it reports the server
 * message and removes the user.
 */
public final class UserSetHandler extends NetworkCallback {

    public final SetUser holder;

    public UserSetHandler(SetUser holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        // The failure message is logged before the callback is told.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(e.getMessage());
        holder.userCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        DeskUserProfileWrapper deskUserProfile = (DeskUserProfileWrapper) response;
        DeskUserProfile userDetails = deskUserProfile.getUserDetails();
        // A wrapper without user details counts as a failure, carrying the server's message.
        if(userDetails != null) {
            holder.deskRepository.prefUtil.setUserPref(deskUserProfile.getUserDetails());
            holder.userCallback.onUserSetSuccess();
        } else {
            ZDPortalException zdPortalException = new ZDPortalException(deskUserProfile.getMessage());
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Invalid user " + deskUserProfile.getMessage());
            holder.userCallback.onException(zdPortalException);
            // The user is removed only after the callback has received the exception.
            ZohoDeskAPIImpl.getInstance(holder.deskRepository.context).removeUser();
        }
    }
}
