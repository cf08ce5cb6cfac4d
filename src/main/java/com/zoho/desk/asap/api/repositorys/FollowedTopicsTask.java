/*
 * Lists the topics the user follows by enqueuing myFollowedTopics with the params and auth token.
 * A CommunityTopicsLoadHandler receives this task to deliver the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class FollowedTopicsTask extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public FollowedTopicsTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityTopicsCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(communityRepository, params, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // The request is sent only when super.run() leaves exception null; otherwise the method
        // returns without logging.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.myFollowedTopics(this.params, this.authToken).enqueue(new CommunityTopicsLoadHandler(this));
    }
}
