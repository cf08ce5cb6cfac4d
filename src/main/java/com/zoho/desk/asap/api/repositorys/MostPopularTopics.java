/*
 * Fetches the most popular community topics: if the base task leaves no exception,
 * getMostPopularTopics is enqueued with the inherited params and auth token, and its result goes
 * to a TopicsListHandler built on this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class MostPopularTopics extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    /**
     * The first callback goes to the base task and the second is kept as topicsCallback.
     */
    public MostPopularTopics(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommunityTopicsCallback exceptionCallback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getMostPopularTopics(params, authToken).enqueue(
                new TopicsListHandler(this));
    }
}
