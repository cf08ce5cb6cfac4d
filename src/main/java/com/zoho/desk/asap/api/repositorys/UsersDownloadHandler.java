/*
 * Routes a TopicParticipantsTask reply to its participantsCallback, forwarding failures unchanged
 * and a success body, cast to ASAPUsersList, to onUsersDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import network.NetworkCallback;

public final class UsersDownloadHandler extends NetworkCallback {

    public final TopicParticipantsTask holder;

    public UsersDownloadHandler(TopicParticipantsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.participantsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // The cast throws if d is not an ASAPUsersList, so the callback is not called for any
        // other body type.
        ASAPUsersList response = (ASAPUsersList) d;
        holder.participantsCallback.onUsersDownloaded(response);
    }
}
