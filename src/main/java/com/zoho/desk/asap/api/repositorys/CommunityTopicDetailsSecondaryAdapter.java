/*
 * Works the same way as the permalink topic adapter, but is bound to a CommunityTopicDetailsTask.
 * On success it casts the response to CommunityTopic for topicCallback; on failure it forwards the
 * exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;

import network.NetworkCallback;

public final class CommunityTopicDetailsSecondaryAdapter extends NetworkCallback {
    public final CommunityTopicDetailsTask task;

    public CommunityTopicDetailsSecondaryAdapter(CommunityTopicDetailsTask task) {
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
