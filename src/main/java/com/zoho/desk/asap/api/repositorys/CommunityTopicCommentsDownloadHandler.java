/*
 * Delivers a UserCommentsTask reply to that task's commentsCallback, and on success unwraps the
 * data inside the body rather than passing the wrapper.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComments;

import network.NetworkCallback;

/**
 * Routes a UserCommentsTask reply to commentsCallback, and failures go to onException.
 */
public final class CommunityTopicCommentsDownloadHandler extends NetworkCallback {

    public final UserCommentsTask holder;

    public CommunityTopicCommentsDownloadHandler(UserCommentsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.commentsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        CommunityTopicComments response = (CommunityTopicComments) d;
        // Only response.getData() reaches the callback, so any other fields of the
        // CommunityTopicComments wrapper are dropped here.
        holder.commentsCallback.onCommunityTopicCommentsDownloaded(response.getData());
    }
}
