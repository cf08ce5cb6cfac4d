package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import okhttp3.ResponseBody;
import network.NetworkCallback;

/**
 * Reports the outcome of the FollowUser request. Success also goes through onFollowSuccess.
 */
public final class UnfollowHandler extends NetworkCallback {

    public final FollowUser holder;

    public UnfollowHandler(FollowUser holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.followCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast checks the type only. The response itself is never used.
        ResponseBody unfollowResponse = (ResponseBody) response;
        holder.followCallback.onFollowSuccess();
    }
}
