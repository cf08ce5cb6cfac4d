package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;

import network.NetworkCallback;

/**
 * Routes an EditCommentReplyTask reply to updateCallback. Failures go to onException, and successes
 * arrive as a CommunityTopicComment.
 */
public final class TopicCommentUpdateHandler extends NetworkCallback {

    public final EditCommentReplyTask holder;

    public TopicCommentUpdateHandler(EditCommentReplyTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.updateCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        CommunityTopicComment response = (CommunityTopicComment) d;
        holder.updateCallback.onTopicCommentUpdated(response);
    }
}
