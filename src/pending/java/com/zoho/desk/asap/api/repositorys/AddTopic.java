package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Posts a new community topic built from the given JSON body. TopicAddedHandler receives this
 * task.
 */
public final class AddTopic extends BaseRequestTask {

    public final com.google.gson.JsonObject topic;
    public final ZDPortalCallback.CommunityAddTopicCallback topicCallback;

    public AddTopic(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommunityAddTopicCallback exceptionCallback, com.google.gson.JsonObject topic, ZDPortalCallback.CommunityAddTopicCallback addTopicCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.topic = topic;
        this.topicCallback = addTopicCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Nothing is posted when super.run() has left an exception.
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.addNewTopic(topic, params, authToken).enqueue(new TopicAddedHandler(this));
    }
}
