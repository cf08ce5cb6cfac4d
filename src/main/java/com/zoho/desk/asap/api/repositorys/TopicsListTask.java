/*
 * Lists community topics using getTopicsList with the caller's params and auth token. A
 * CommunityTopicsDownloadHandler takes this task to deliver the results.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicsListTask extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public TopicsListTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityTopicsCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(communityRepository, params, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // This check comes after super.run(); when exception is set, the list is never requested
        // and the method ends quietly.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicsList(this.params, this.authToken).enqueue(new CommunityTopicsDownloadHandler(this));
    }
}
