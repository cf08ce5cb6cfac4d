package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import retrofit2.Call;

import java.util.HashMap;

/**
 * Follows the user when follow is true and unfollows when it is false, one request per run.
 */
public final class FollowUser extends BaseRequestTask {

    public final boolean follow;
    public final String userId;
    public final ZDPortalCallback.CommunityFollowCallback followCallback;

    public FollowUser(PortalRepository portalRepository, HashMap paramsMap, ZDPortalCallback.CommunityFollowCallback exceptionCallback, boolean follow, String userId, ZDPortalCallback.CommunityFollowCallback followCallback) {
        super(portalRepository, paramsMap, exceptionCallback);
        this.follow = follow;
        this.userId = userId;
        this.followCallback = followCallback;
    }

    @Override
    public final void run() {
        super.run();
        // If super.run() left an exception, neither call is made.
        if(exception != null) return;
        Call<?> call;
        if (!follow) {
            call = DeskBaseAPIRepository.networkInterface.unFollowUser(userId, params, authToken);
        } else {
            call = DeskBaseAPIRepository.networkInterface.followUser(userId, params, authToken);
        }
        // Both the follow call and the unfollow call report through UnfollowHandler.
        call.enqueue(new UnfollowHandler(this));
    }
}
