package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists the followers of categoryId and hands the results to an AgentsListListener built on this
 * request.
 */
public final class CategoryFollowersRequest extends BaseRequestTask {

    public final String categoryId;
    public final ZDPortalCallback.UsersCallback usersCallback;

    public CategoryFollowersRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.UsersCallback callback, String categoryId, ZDPortalCallback.UsersCallback categoryFollowersCallback) {
        super(communityRepository, params, callback);
        this.categoryId = categoryId;
        this.usersCallback = categoryFollowersCallback;
    }

    @Override
    public void run() {
        super.run();
        // Without this early return, a failed base run would still query followers.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getCategoryFollowers(categoryId, params, authToken).enqueue(new AgentsListListener(this));
    }
}
