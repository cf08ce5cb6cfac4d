package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityFollowTask extends BaseRequestTask {
    public final ZDPortalCallback.CommunityFollowCallback followCallback;
    public final String categoryId;
    public final boolean follow;

    public CommunityFollowTask(CommunityRepository repository, HashMap params, ZDPortalCallback.CommunityFollowCallback callback, boolean follow, String categoryId, ZDPortalCallback.CommunityFollowCallback followCallback) {
        super(repository, params, callback);
        this.follow = follow;
        this.categoryId = categoryId;
        this.followCallback = followCallback;
    }

    @Override
    public final void run() {
        super.run();
        // If the base run set an exception, no request is sent and no callback runs here.
        if (this.exception != null) {
            return;
        }
        (!this.follow ? DeskBaseAPIRepository.networkInterface.unFollowCategory(this.categoryId, this.params, this.authToken) : DeskBaseAPIRepository.networkInterface.followCategory(this.categoryId, this.params, this.authToken)).enqueue(new FollowCallbackHandler(this));
    }
}
