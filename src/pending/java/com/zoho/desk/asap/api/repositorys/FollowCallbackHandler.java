package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import okhttp3.ResponseBody;
import network.NetworkCallback;

/**
 * Relays the follow request's outcome to the CommunityFollowTask's followCallback.
 */
public final class FollowCallbackHandler extends NetworkCallback {

    public final CommunityFollowTask holder;

    public FollowCallbackHandler(CommunityFollowTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.followCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast rejects any other response type before success is reported. The value itself is
        // never used.
        ResponseBody userPreference = (ResponseBody) response;
        holder.followCallback.onFollowSuccess();
    }
}
