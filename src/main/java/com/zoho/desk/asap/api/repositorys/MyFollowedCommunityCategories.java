/*
 * Requests the followed community categories list: once the base task has run without leaving an
 * exception, myFollowedCommunityCategories is called with the inherited params and auth token, and
 * a CategoriesListHandler holding this task gets the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class MyFollowedCommunityCategories extends BaseRequestTask {

    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;

    /**
     * categoryCallback is stored in the field named categoriesCallback, and exceptionCallback goes
     * to the base task.
     */
    public MyFollowedCommunityCategories(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommunityCategoriesCallback exceptionCallback, ZDPortalCallback.CommunityCategoriesCallback categoryCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.categoriesCallback = categoryCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.myFollowedCommunityCategories(params, authToken)
                .enqueue(new CategoriesListHandler(this));
    }
}
