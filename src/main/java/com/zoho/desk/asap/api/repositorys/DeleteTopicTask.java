/*
 * Deletes a community topic by id. Once the base run finishes without an exception, deleteTopic is
 * enqueued with the params and auth token, and TopicDeleteHandler reports the result using this
 * task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DeleteTopicTask extends BaseRequestTask {

    public final String topicId;
    public final ZDPortalCallback.CommunityDeleteTopicCallback deleteCallback;

    public DeleteTopicTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityDeleteTopicCallback callback, String topicId, ZDPortalCallback.CommunityDeleteTopicCallback deleteCallback) {
        super(communityRepository, params, callback);
        this.topicId = topicId;
        this.deleteCallback = deleteCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // A non-null exception here means nothing is sent, and the caller hears nothing from this
        // method.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteTopic(this.topicId, this.params, this.authToken).enqueue(new TopicDeleteHandler(this));
    }
}
