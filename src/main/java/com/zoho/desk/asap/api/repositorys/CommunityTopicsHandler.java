/*
 * Delivers the result of a community-topics request to the owning CommunityTopicsTask's
 * topicsCallback. On failure the exception is forwarded unchanged, and on success the response is
 * cast to DeskTopicsList for onCommunityTopicsDownloaded, a cast that throws for any other type.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import network.NetworkCallback;

public final class CommunityTopicsHandler extends NetworkCallback {

    public final CommunityTopicsTask holder;

    public CommunityTopicsHandler(CommunityTopicsTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.topicsCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        DeskTopicsList topicsList = (DeskTopicsList) response;
        holder.topicsCallback.onCommunityTopicsDownloaded(topicsList);
    }
}
