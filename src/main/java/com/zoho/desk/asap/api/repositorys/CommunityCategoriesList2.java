/*
 * Loads the community category list: run lets the base task go first, returns if an exception is
 * set, and otherwise calls getCommunityCategoriesList with the inherited params and auth token,
 * passing the result to a CommunityCategoriesHandler holding this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityCategoriesList2 extends BaseRequestTask {

    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;

    /**
     * exceptionCallback is handed to the base task, and categoriesCallback is stored in the field
     * of the same name.
     */
    public CommunityCategoriesList2(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommunityCategoriesCallback exceptionCallback, ZDPortalCallback.CommunityCategoriesCallback categoriesCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getCommunityCategoriesList(params, authToken)
                .enqueue(new CommunityCategoriesHandler(this));
    }
}
