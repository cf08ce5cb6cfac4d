package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import network.NetworkCallback;

/**
 * Casts the result to DeskTopicsList. Both outcomes go to parent.topicsCallback, which is called
 * without a null check.
 */
public final class CommunityTopicsListener extends NetworkCallback {

    public final MostDiscussedTopicsRequest parent;

    public CommunityTopicsListener(MostDiscussedTopicsRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        DeskTopicsList deskTopicsList = (DeskTopicsList) result;
        parent.topicsCallback.onCommunityTopicsDownloaded(deskTopicsList);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.topicsCallback.onException(exception);
    }
}
