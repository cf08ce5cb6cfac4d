package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;

import network.NetworkCallback;

/**
 * Casts the result to CommunityTopicComment. Success and failure go to parent.addCommentCallback,
 * with no null check.
 */
public final class TopicCommentAddedListener extends NetworkCallback {

    public final CommunityAddCommentRequest parent;

    public TopicCommentAddedListener(CommunityAddCommentRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        CommunityTopicComment communityTopicComment = (CommunityTopicComment) result;
        parent.addCommentCallback.onTopicCommentAdded(communityTopicComment);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.addCommentCallback.onException(exception);
    }
}
