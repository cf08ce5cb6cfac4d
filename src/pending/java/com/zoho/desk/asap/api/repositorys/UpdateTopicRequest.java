package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UpdateTopicRequest extends BaseRequestTask {

    public final String topicId;
    /**
     * This JSON body is sent with updateTopic as given; it is stored here, not copied.
     */
    public final com.google.gson.JsonObject body;
    public final ZDPortalCallback.CommunityUpdateTopicCallback topicUpdateCallback;

    public UpdateTopicRequest(CommunityRepository communityRepository, HashMap params,
                       ZDPortalCallback.CommunityUpdateTopicCallback callback, String topicId,
                       com.google.gson.JsonObject jsonObject, ZDPortalCallback.CommunityUpdateTopicCallback updateTopicCallback) {
        // The base takes callback; updateTopicCallback lives in the field.
        super(communityRepository, params, callback);
        this.topicId = topicId;
        this.body = jsonObject;
        this.topicUpdateCallback = updateTopicCallback;
    }

    @Override
    public void run() {
        super.run();
        // The update is only sent when the base run leaves exception null.
        if (exception != null)
            return;

        DeskBaseAPIRepository.networkInterface.updateTopic(topicId, body, params, authToken).enqueue(new CommunityTopicUpdateListener(this));
    }
}
