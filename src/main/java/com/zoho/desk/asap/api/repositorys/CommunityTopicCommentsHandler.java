/*
 * Passes the outcome of a topic-comments request to the owning TopicCommentsTask's
 * commentsCallback. An error goes through unchanged, and a success arrives as a raw, untyped List
 * that is handed on without any check of its elements.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import java.util.List;

import network.NetworkCallback;

public final class CommunityTopicCommentsHandler extends NetworkCallback {

    public final TopicCommentsTask holder;

    public CommunityTopicCommentsHandler(TopicCommentsTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.commentsCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        List topicComments = (List) response;
        holder.commentsCallback.onCommunityTopicCommentsDownloaded(topicComments);
    }
}
