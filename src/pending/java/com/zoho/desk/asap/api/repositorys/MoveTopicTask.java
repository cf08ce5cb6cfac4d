package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Moves a topic to another category. The category id goes in a JSON body, and the topic id is
 * passed separately.
 */
public final class MoveTopicTask extends BaseRequestTask {

    public final String categoryId;
    public final String topicId;
    public final ZDPortalCallback.CommunityMoveTopicCallback callback22;

    public MoveTopicTask(CommunityRepository communityRepository, HashMap hashMap, ZDPortalCallback.CommunityMoveTopicCallback communityMoveTopicCallback, String str, String str2, ZDPortalCallback.CommunityMoveTopicCallback communityMoveTopicCallback2) {
        super(communityRepository, hashMap, communityMoveTopicCallback);
        this.categoryId = str;
        this.topicId = str2;
        this.callback22 = communityMoveTopicCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // A setup error skips the move, so the topic keeps its category.
        if (this.exception != null) {
            return;
        }
        JsonObject body = new JsonObject();
        // If categoryId is null, Gson stores a JSON null, so the body always contains this key.
        body.addProperty("categoryId", this.categoryId);
        DeskBaseAPIRepository.networkInterface.moveTopic(this.topicId, body, this.params, this.authToken).enqueue(new TopicMoveHandler(this));
    }
}
