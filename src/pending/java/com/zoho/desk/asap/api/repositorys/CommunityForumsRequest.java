package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * run fetches the followed forums through getMyFollowedForums and reports through a
 * CommunityCategoriesListener.
 */
public final class CommunityForumsRequest extends BaseRequestTask {

    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;

    public CommunityForumsRequest(CommunityRepository communityRepository, HashMap params,
                           ZDPortalCallback.CommunityCategoriesCallback callback, ZDPortalCallback.CommunityCategoriesCallback communityForumsCallback) {
        super(communityRepository, params, callback);
        this.categoriesCallback = communityForumsCallback;
    }

    @Override
    public void run() {
        super.run();
        // Stop without a request when the base run left an exception.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getMyFollowedForums(params, authToken).enqueue(new CommunityCategoriesListener(this));
    }
}
