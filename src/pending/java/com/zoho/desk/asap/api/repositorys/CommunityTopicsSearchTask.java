package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives base run errors. The field topicsCallback holds the second
 * parameter, not the first.
 */
public final class CommunityTopicsSearchTask extends BaseRequestTask {
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public CommunityTopicsSearchTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityTopicsCallback topicsCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback) {
        super(communityRepository, params, topicsCallback);
        this.topicsCallback = communityTopicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // Searches with params and authToken only.
        DeskBaseAPIRepository.networkInterface.searchTopics(params, authToken).enqueue(new CommunityTopicsResponseHandler(this));
    }
}
