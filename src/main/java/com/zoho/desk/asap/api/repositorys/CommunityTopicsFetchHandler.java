package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import network.NetworkCallback;

/**
 * Routes a DraftsListTask reply to topicsCallback. Failures go to onException, and successes arrive as
 * a DeskTopicsList.
 */
public final class CommunityTopicsFetchHandler extends NetworkCallback {

    public final DraftsListTask holder;

    public CommunityTopicsFetchHandler(DraftsListTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.topicsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        DeskTopicsList response = (DeskTopicsList) d;
        holder.topicsCallback.onCommunityTopicsDownloaded(response);
    }
}
