package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;

import network.NetworkCallback;

/**
 * Casts the result to CommunityTopic. Both outcomes go to parent.topicUpdateCallback, which must
 * be non-null.
 */
public final class CommunityTopicUpdateListener extends NetworkCallback {

    public final UpdateTopicRequest parent;

    public CommunityTopicUpdateListener(UpdateTopicRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        CommunityTopic communityTopic = (CommunityTopic) result;
        parent.topicUpdateCallback.onTopicUpdated(communityTopic);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.topicUpdateCallback.onException(exception);
    }
}
