/*
 * Passes a topic details result to a TopicDetailsByPermalink task's topicCallback. The response is
 * cast to CommunityTopic on success, and the ZDPortalException is forwarded on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;

import network.NetworkCallback;

public final class CommunityTopicDetailsAdapter extends NetworkCallback {
    public final TopicDetailsByPermalink task;

    public CommunityTopicDetailsAdapter(TopicDetailsByPermalink task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.topicCallback.onCommunityTopicDetailsDownloaded((CommunityTopic) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.topicCallback.onException(e);
    }
}
