/*
 * Does no work of its own before the call. If the base run records an exception, the method
 * returns silently; otherwise one asynchronous request is queued.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Loads community preferences. The query comes entirely from params, and the result goes to
 * preferenceCallback.
 */
public final class CommunityPreferencesRequest extends BaseRequestTask {
    public final ZDPortalCallback.CommunityPreferenceCallback preferenceCallback;

    public CommunityPreferencesRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityPreferenceCallback callback, ZDPortalCallback.CommunityPreferenceCallback preferenceCallback) {
        super(communityRepository, params, callback);
        this.preferenceCallback = preferenceCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The response handler is given this task, and preferenceCallback is the field this class
        // adds for reporting.
        DeskBaseAPIRepository.networkInterface.getCommunityPreferences(this.params, this.authToken).enqueue(new CommunityPreferenceResponseHandler(this));
    }
}
