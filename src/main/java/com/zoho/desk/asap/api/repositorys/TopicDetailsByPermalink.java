/*
 * Fetches a community topic by permalink: the task holds no id of its own, so getTopicByPermaLink
 * gets only the inherited params and auth token, and any lookup value must be in the paramsMap; a
 * CommunityTopicDetailsAdapter built on this task gets the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicDetailsByPermalink extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicDetailsCallback topicCallback;

    public TopicDetailsByPermalink(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommunityTopicDetailsCallback exceptionCallback, ZDPortalCallback.CommunityTopicDetailsCallback topicCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.topicCallback = topicCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An exception left by the base task ends run before the request is built.
        if (exception != null) return;
        DeskBaseAPIRepository.networkInterface.getTopicByPermaLink(params, authToken).enqueue(
                new CommunityTopicDetailsAdapter(this));
    }
}
