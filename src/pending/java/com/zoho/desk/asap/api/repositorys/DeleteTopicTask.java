package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Deletes one community topic by id, using params and the auth token.
 */
public final class DeleteTopicTask extends BaseRequestTask {

    public final String topicId;
    public final ZDPortalCallback.CommunityDeleteTopicCallback callback13;

    public DeleteTopicTask(CommunityRepository communityRepository, HashMap hashMap, ZDPortalCallback.CommunityDeleteTopicCallback communityDeleteTopicCallback, String str, ZDPortalCallback.CommunityDeleteTopicCallback communityDeleteTopicCallback2) {
        super(communityRepository, hashMap, communityDeleteTopicCallback);
        this.topicId = str;
        this.callback13 = communityDeleteTopicCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // On a setup error nothing is sent, so the topic stays in place.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteTopic(this.topicId, this.params, this.authToken).enqueue(new TopicDeleteHandler(this));
    }
}
