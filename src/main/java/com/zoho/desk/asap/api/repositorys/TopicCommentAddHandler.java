package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;

import network.NetworkCallback;

/**
 * Routes an AddCommentTask reply to addCommentCallback. Failures go to onException, and successes arrive as
 * a CommunityTopicComment.
 */
public final class TopicCommentAddHandler extends NetworkCallback {

    public final AddCommentTask holder;

    public TopicCommentAddHandler(AddCommentTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.addCommentCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        CommunityTopicComment response = (CommunityTopicComment) d;
        holder.addCommentCallback.onTopicCommentAdded(response);
    }
}
