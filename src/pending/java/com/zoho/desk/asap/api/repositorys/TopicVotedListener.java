package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * The result is ignored. Success calls onTopicVoted and failure calls onException on voteCallback.
 */
public final class TopicVotedListener extends NetworkCallback {

    public final VoteTopicRequest parent;

    public TopicVotedListener(VoteTopicRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        parent.voteCallback.onTopicVoted();
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.voteCallback.onException(exception);
    }
}
