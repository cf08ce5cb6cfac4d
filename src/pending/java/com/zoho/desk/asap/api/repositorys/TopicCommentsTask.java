package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Loads the comments of one topic, selected by topicId.
 */
public final class TopicCommentsTask extends BaseRequestTask {
    public final ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback;
    public final String topicId;

    public TopicCommentsTask(CommunityRepository repository, HashMap params, ZDPortalCallback.CommunityTopicCommentsCallback callback, String topicId, ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback) {
        super(repository, params, callback);
        this.topicId = topicId;
        this.commentsCallback = commentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A base-run exception aborts before the network call, and commentsCallback hears nothing
        // from this method.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicComments(this.topicId, this.params, this.authToken).enqueue(new CommunityTopicCommentsHandler(this));
    }
}
