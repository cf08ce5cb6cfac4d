package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the topic list for one userId via getTopicsListByUser.
 */
public final class CommunityTopicsTask extends BaseRequestTask {
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public final String userId;

    public CommunityTopicsTask(CommunityRepository repository, HashMap params, ZDPortalCallback.CommunityTopicsCallback callback, String userId, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(repository, params, callback);
        this.userId = userId;
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The base run must finish without an exception; otherwise the request is skipped
        // silently.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicsListByUser(this.userId, this.params, this.authToken).enqueue(new CommunityTopicsHandler(this));
    }
}
