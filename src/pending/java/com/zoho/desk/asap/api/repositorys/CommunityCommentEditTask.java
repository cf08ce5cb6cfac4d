package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Sends ticketBody to editCommunityComment for one commentId in one topicId.
 */
public final class CommunityCommentEditTask extends BaseRequestTask {
    public final String commentId;
    public final com.google.gson.JsonObject ticketBody;
    public final ZDPortalCallback.CommunityUpdateCommentCallback commentCallback;
    public final String topicId;

    /**
     * The argument order is body, commentId, topicId, and the call below also puts commentId
     * before topicId.
     */
    public CommunityCommentEditTask(CommunityRepository repository, HashMap params, ZDPortalCallback.CommunityUpdateCommentCallback callback, com.google.gson.JsonObject ticketBody, String commentId, String topicId, ZDPortalCallback.CommunityUpdateCommentCallback updateCallback) {
        super(repository, params, callback);
        this.ticketBody = ticketBody;
        this.commentId = commentId;
        this.topicId = topicId;
        this.commentCallback = updateCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A base-run exception skips the edit, and updateCallback is not invoked here.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.editCommunityComment(this.ticketBody, this.commentId, this.topicId, this.params, this.authToken).enqueue(new TopicCommentUpdateHandler2(this));
    }
}
