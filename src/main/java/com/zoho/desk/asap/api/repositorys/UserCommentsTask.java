/*
 * Lists the community topic comments written by one user. It passes userId, params and auth token
 * to getTopicCommentsListByUser, and the response to a CommunityTopicCommentsDownloadHandler built
 * on this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UserCommentsTask extends BaseRequestTask {

    public final String userId;
    public final ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback;

    public UserCommentsTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityTopicCommentsCallback callback, String userId, ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback) {
        super(communityRepository, params, callback);
        this.userId = userId;
        this.commentsCallback = commentsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // This check runs only after super.run(); a non-null exception stops the task with no
        // request and no log.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicCommentsListByUser(this.userId, this.params, this.authToken).enqueue(new CommunityTopicCommentsDownloadHandler(this));
    }
}
