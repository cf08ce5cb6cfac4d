package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives base run errors. topicCallback is a separate field the adapter can
 * reach.
 */
public final class CommunityTopicDetailsTask extends BaseRequestTask {

    public final String topicId;
    public final ZDPortalCallback.CommunityTopicDetailsCallback topicCallback;

    public CommunityTopicDetailsTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityTopicDetailsCallback callback, String topicId, ZDPortalCallback.CommunityTopicDetailsCallback topicCallback) {
        super(communityRepository, params, callback);
        this.topicId = topicId;
        this.topicCallback = topicCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // topicId is sent with params and authToken.
        DeskBaseAPIRepository.networkInterface.getTopicDetails(topicId, params, authToken).enqueue(new CommunityTopicDetailsSecondaryAdapter(this));
    }
}
