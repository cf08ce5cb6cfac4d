package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;

/**
 * Relays the community-categories response or error to the categories callback of the owning
 * CommunityCategoriesList2 task.
 */
public final class CommunityCategoriesHandler extends NetworkCallback {

    public final CommunityCategoriesList2 task;

    public CommunityCategoriesHandler(CommunityCategoriesList2 communityCategoriesList2) {
        this.task = communityCategoriesList2;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.categoriesCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // A null response reaches the callback as null; any other type throws ClassCastException.
        CommunityCategoriesList communityCategoriesList = (CommunityCategoriesList) o;
        this.task.categoriesCallback.onCommunityCategoriesDownloaded(communityCategoriesList);
    }
}
