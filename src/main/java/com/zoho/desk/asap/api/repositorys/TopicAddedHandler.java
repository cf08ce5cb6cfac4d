/*
 * Reports the outcome of adding a community topic to the owning AddTopic task's topicCallback. An
 * error's exception is forwarded as is, and a success is cast to CommunityTopic and passed to
 * onTopicAdded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;

import network.NetworkCallback;

public final class TopicAddedHandler extends NetworkCallback {

    public final AddTopic holder;

    public TopicAddedHandler(AddTopic holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.topicCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        CommunityTopic communityTopic = (CommunityTopic) response;
        holder.topicCallback.onTopicAdded(communityTopic);
    }
}
