/*
 * Follows or unfollows a community topic depending on isFollow, after the base task's run. If that
 * run left an exception, neither call is made. Both branches send topicId, params and the auth
 * token and queue the request asynchronously.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityFollowRequest extends BaseRequestTask {
    public final ZDPortalCallback.CommunityFollowCallback followCallback;
    /**
     * This field is final and set at construction, so a given task performs the same action every
     * time it runs.
     */
    public final boolean isFollow;
    public final String topicId;

    public CommunityFollowRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityFollowCallback callback, boolean isFollow, String topicId, ZDPortalCallback.CommunityFollowCallback followCallback) {
        super(communityRepository, params, callback);
        this.isFollow = isFollow;
        this.topicId = topicId;
        this.followCallback = followCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The auth token is read after super.run() returns, so whatever value is stored there at
        // that point is the one sent.
        HashMap map = this.params;
        boolean follow = this.isFollow;
        String topicId = this.topicId;
        String authToken = this.authToken;
        // false calls unFollowTopic and true calls followTopic. Both are handled by FollowListener
        // and reported through followCallback.
        if (!follow) {
            DeskBaseAPIRepository.networkInterface.unFollowTopic(topicId, map, authToken).enqueue(new FollowListener(this));
        } else {
            DeskBaseAPIRepository.networkInterface.followTopic(topicId, map, authToken).enqueue(new FollowListener(this));
        }
    }
}
