/*
 * The base run goes first. A recorded exception ends run quietly; otherwise topicId, params and
 * the auth token are sent in one queued request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the comment trend of the topic topicId. The listener reports through trendCallback.
 */
public final class TopicCommentTrendRequest extends BaseRequestTask {
    public final ZDPortalCallback.TopicCommentTrendCallback trendCallback;
    public final String topicId;

    public TopicCommentTrendRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.TopicCommentTrendCallback topicCommentTrendCallback, String topicId, ZDPortalCallback.TopicCommentTrendCallback trendCallback) {
        // The first callback goes to the base constructor and the last becomes trendCallback. Both
        // have the same type, so swapping them still compiles.
        super(communityRepository, params, topicCommentTrendCallback);
        this.topicId = topicId;
        this.trendCallback = trendCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicCommentTrend(this.topicId, this.params, this.authToken).enqueue(new CommunityTrendsListener(this));
    }
}
