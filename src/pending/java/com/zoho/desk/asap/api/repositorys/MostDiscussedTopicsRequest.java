package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class MostDiscussedTopicsRequest extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public MostDiscussedTopicsRequest(CommunityRepository communityRepository, HashMap params,
                               ZDPortalCallback.CommunityTopicsCallback callback, ZDPortalCallback.CommunityTopicsCallback mostDiscussedTopicsCallback) {
        // The base is given callback; mostDiscussedTopicsCallback is stored separately in the
        // field.
        super(communityRepository, params, callback);
        this.topicsCallback = mostDiscussedTopicsCallback;
    }

    @Override
    public void run() {
        super.run();
        // A non-null exception after the base run means getMostDiscussedTopics is never called.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getMostDiscussedTopics(params, authToken).enqueue(new CommunityTopicsListener(this));
    }
}
