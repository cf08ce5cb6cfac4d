/*
 * Edits a reply under a community topic comment. The replyBody JSON and the topic, comment and
 * reply ids are passed together to editCommunityCommentReply. TopicCommentUpdateHandler, built on
 * this task, receives the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class EditCommentReplyTask extends BaseRequestTask {

    /**
     * Sent as the request body exactly as the caller built it; this class adds no fields to it.
     */
    public final JsonObject replyBody;
    public final String topicId;
    public final String commentId;
    public final String replyId;
    public final ZDPortalCallback.CommunityUpdateCommentCallback updateCallback;

    public EditCommentReplyTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityUpdateCommentCallback callback, JsonObject replyBody, String topicId, String commentId, String replyId, ZDPortalCallback.CommunityUpdateCommentCallback updateCallback) {
        super(communityRepository, params, callback);
        this.replyBody = replyBody;
        this.topicId = topicId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.updateCallback = updateCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Skips the call silently if the base run left an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.editCommunityCommentReply(this.replyBody, this.topicId, this.commentId, this.replyId, this.params, this.authToken).enqueue(new TopicCommentUpdateHandler(this));
    }
}
