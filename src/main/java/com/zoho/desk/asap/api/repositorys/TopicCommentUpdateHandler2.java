/*
 * Forwards the result of editing a community topic comment to the owning
 * CommunityCommentEditTask's commentCallback. A failure passes its exception through, and a
 * success is cast to CommunityTopicComment and handed to onTopicCommentUpdated.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;

import network.NetworkCallback;

public final class TopicCommentUpdateHandler2 extends NetworkCallback {

    public final CommunityCommentEditTask holder;

    public TopicCommentUpdateHandler2(CommunityCommentEditTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.commentCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        CommunityTopicComment communityTopicComment = (CommunityTopicComment) response;
        holder.commentCallback.onTopicCommentUpdated(communityTopicComment);
    }
}
