/*
 * Waits for the base task's run and stops if it recorded an exception. Otherwise it queues one
 * asynchronous network call whose outcome a listener handles.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches a single community category by categoryId. The listener gets this task and reports
 * through categoryCallback.
 */
public final class CommunityCategoryRequest extends BaseRequestTask {
    public final String categoryId;
    public final ZDPortalCallback.CommunityCategoryCallback categoryCallback;

    public CommunityCategoryRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.CommunityCategoryCallback callback, String categoryId, ZDPortalCallback.CommunityCategoryCallback categoryCallback) {
        super(communityRepository, params, callback);
        this.categoryId = categoryId;
        this.categoryCallback = categoryCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The fields are copied into locals at run time, so the values sent are the ones held
        // then; a null categoryId is passed through unchanged.
        String categoryId = this.categoryId;
        HashMap map = this.params;
        String authToken = this.authToken;
        DeskBaseAPIRepository.networkInterface.getSingleCommunityCategory(categoryId, map, authToken).enqueue(new CommunityCategoryListener(this));
    }
}
