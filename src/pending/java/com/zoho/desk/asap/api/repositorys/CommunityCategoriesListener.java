package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;

import network.NetworkCallback;

/**
 * Casts the result to CommunityCategoriesList. Success and failure go to
 * parent.categoriesCallback, which must be non-null.
 */
public final class CommunityCategoriesListener extends NetworkCallback {

    public final CommunityForumsRequest parent;

    public CommunityCategoriesListener(CommunityForumsRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        CommunityCategoriesList communityCategoriesList = (CommunityCategoriesList) result;
        parent.categoriesCallback.onCommunityCategoriesDownloaded(communityCategoriesList);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.categoriesCallback.onException(exception);
    }
}
