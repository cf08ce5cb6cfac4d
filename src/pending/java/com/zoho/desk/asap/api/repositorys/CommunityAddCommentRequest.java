package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Posts a reply under a topic comment. commentBody is sent as is, and topicId and parentCommentId
 * name where it goes.
 */
public final class CommunityAddCommentRequest extends BaseRequestTask {
    public final JsonObject commentBody;
    public final String topicId;
    public final String parentCommentId;
    public final ZDPortalCallback.CommunityAddCommentCallback addCommentCallback;

    public CommunityAddCommentRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityAddCommentCallback callback, JsonObject commentBody, String topicId, String parentCommentId, ZDPortalCallback.CommunityAddCommentCallback addCommentCallback) {
        super(communityRepository, params, callback);
        this.commentBody = commentBody;
        this.topicId = topicId;
        this.parentCommentId = parentCommentId;
        this.addCommentCallback = addCommentCallback;
    }

    @Override
    public void run() {
        super.run();
        // A base-run exception ends the task before the reply is posted.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.addCommunityCommentReply(this.commentBody, this.topicId, this.parentCommentId, this.params, this.authToken).enqueue(new TopicCommentAddedListener(this));
    }
}
