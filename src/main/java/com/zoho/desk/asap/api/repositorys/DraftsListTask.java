/*
 * Fetches community drafts with getDraftList, sending the params and auth token. The results are
 * typed as topics and go to a CommunityTopicsFetchHandler that holds this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DraftsListTask extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public DraftsListTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityTopicsCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(communityRepository, params, callback);
        this.topicsCallback = topicsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Nothing is sent when the base run left an exception, and the failure is not reported
        // from here.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getDraftList(this.params, this.authToken).enqueue(new CommunityTopicsFetchHandler(this));
    }
}
