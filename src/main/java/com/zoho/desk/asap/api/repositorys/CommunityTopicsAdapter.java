/*
 * Delivers a topic list to the UnrepliedTopics task's unrepliedCallback. Success casts the
 * response to DeskTopicsList; failure forwards the ZDPortalException unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import network.NetworkCallback;

public final class CommunityTopicsAdapter extends NetworkCallback {
    public final UnrepliedTopics task;

    public CommunityTopicsAdapter(UnrepliedTopics task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.unrepliedCallback.onCommunityTopicsDownloaded((DeskTopicsList) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.unrepliedCallback.onException(e);
    }
}
