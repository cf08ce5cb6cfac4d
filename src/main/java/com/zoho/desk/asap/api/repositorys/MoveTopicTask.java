/*
 * Moves a community topic to another category. After the base run, it wraps categoryId in a new
 * JSON body and enqueues moveTopic with the topic id, params and auth token. TopicMoveHandler then
 * reports through this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class MoveTopicTask extends BaseRequestTask {

    public final String categoryId;
    public final String topicId;
    public final ZDPortalCallback.CommunityMoveTopicCallback moveCallback;

    public MoveTopicTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityMoveTopicCallback callback, String categoryId, String topicId, ZDPortalCallback.CommunityMoveTopicCallback moveCallback) {
        super(communityRepository, params, callback);
        this.categoryId = categoryId;
        this.topicId = topicId;
        this.moveCallback = moveCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The body is built fresh on each run and holds the single property "categoryId". A null
        // categoryId is stored as JSON null by Gson's addProperty.
        JsonObject body = new JsonObject();
        body.addProperty("categoryId", this.categoryId);
        DeskBaseAPIRepository.networkInterface.moveTopic(this.topicId, body, this.params, this.authToken).enqueue(new TopicMoveHandler(this));
    }
}
