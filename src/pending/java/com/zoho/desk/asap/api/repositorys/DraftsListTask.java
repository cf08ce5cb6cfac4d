package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the draft topic list with params and the auth token.
 */
public final class DraftsListTask extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback callback17;

    public DraftsListTask(CommunityRepository communityRepository, HashMap hashMap, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback2) {
        super(communityRepository, hashMap, communityTopicsCallback);
        this.callback17 = communityTopicsCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // A setup error returns before the request is sent.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getDraftList(this.params, this.authToken).enqueue(new CommunityTopicsFetchHandler(this));
    }
}
