package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import network.NetworkCallback;

/**
 * Routes a TopicsListTask reply to topicsCallback. Failures go to onException, and successes arrive as
 * a DeskTopicsList.
 */
public final class CommunityTopicsDownloadHandler extends NetworkCallback {

    public final TopicsListTask holder;
    public CommunityTopicsDownloadHandler(TopicsListTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.topicsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException here.
        DeskTopicsList response = (DeskTopicsList) d;
        holder.topicsCallback.onCommunityTopicsDownloaded(response);
    }
}
