/*
 * Posts a comment to a community topic. After the base run, the JSON body, topic id, query params
 * and auth token go into a single addCommunityComment call. A TopicCommentAddHandler built on this
 * task handles the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AddCommentTask extends BaseRequestTask {

    public final JsonObject commentBody;
    public final String topicId;
    public final ZDPortalCallback.CommunityAddCommentCallback addCommentCallback;

    public AddCommentTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityAddCommentCallback callback, JsonObject commentBody, String topicId, ZDPortalCallback.CommunityAddCommentCallback addCommentCallback) {
        super(communityRepository, params, callback);
        this.commentBody = commentBody;
        this.topicId = topicId;
        this.addCommentCallback = addCommentCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // A non-null exception after super.run() ends the task silently: nothing is logged, sent
        // or called back from here.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.addCommunityComment(this.commentBody, this.topicId, this.params, this.authToken).enqueue(new TopicCommentAddHandler(this));
    }
}
