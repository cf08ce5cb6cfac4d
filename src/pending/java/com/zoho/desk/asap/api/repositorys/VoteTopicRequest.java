package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Sends a vote for topicId, passing params as they are to voteTopic.
 */
public final class VoteTopicRequest extends BaseRequestTask {

    public final String topicId;
    public final ZDPortalCallback.CommunityVoteTopicCallback voteCallback;

    public VoteTopicRequest(CommunityRepository communityRepository, HashMap params,
                     ZDPortalCallback.CommunityVoteTopicCallback callback, String topicId, ZDPortalCallback.CommunityVoteTopicCallback voteTopicCallback) {
        // The base gets callback, while the field keeps voteTopicCallback; the two need not be the
        // same object.
        super(communityRepository, params, callback);
        this.topicId = topicId;
        this.voteCallback = voteTopicCallback;
    }

    @Override
    public void run() {
        super.run();
        // The base run goes first; if it leaves an exception set, no vote is sent.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.voteTopic(topicId, params, authToken).enqueue(new TopicVotedListener(this));
    }
}
