package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTrendsList;

import network.NetworkCallback;

/**
 * Casts the result to CommunityTrendsList. Both outcomes go to parent.trendCallback, which is
 * called without a null check.
 */
public final class CommunityTrendsListener extends NetworkCallback {

    public final TopicCommentTrendRequest parent;

    public CommunityTrendsListener(TopicCommentTrendRequest parent){
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        CommunityTrendsList communityTrendsList = (CommunityTrendsList) result;
        parent.trendCallback.onTopicCommentTrendDownloaded(communityTrendsList);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.trendCallback.onException(exception);
    }
}
