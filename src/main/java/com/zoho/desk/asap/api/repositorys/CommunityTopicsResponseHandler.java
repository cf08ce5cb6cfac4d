/*
 * Passes the result of a CommunityTopicsSearchTask to that task's topicsCallback, sending a
 * ZDPortalException to onException and a successful response, cast to DeskTopicsList, to
 * onCommunityTopicsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;

public final class CommunityTopicsResponseHandler extends NetworkCallback {
    public final CommunityTopicsSearchTask request;

    public CommunityTopicsResponseHandler(CommunityTopicsSearchTask communityTopicsSearchTask) {
        this.request = communityTopicsSearchTask;
    }


    @Override
    public final void onFailure(ZDPortalException exception) {
        request.topicsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // A response of any type other than DeskTopicsList makes this cast throw, so the callback
        // is not called.
        DeskTopicsList topicsList = (DeskTopicsList) response;
        request.topicsCallback.onCommunityTopicsDownloaded(topicsList);
    }
}
