/*
 * Delivers the result of a most-popular-topics request to the owning MostPopularTopics task's
 * topicsCallback. A failure's exception is forwarded unchanged, and a success is cast to
 * DeskTopicsList for onCommunityTopicsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import network.NetworkCallback;

public final class TopicsListHandler extends NetworkCallback {

    public final MostPopularTopics holder;

    public TopicsListHandler(MostPopularTopics holder) {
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
