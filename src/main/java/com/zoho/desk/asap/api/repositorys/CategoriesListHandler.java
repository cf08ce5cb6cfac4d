/*
 * Hands the result of a followed-community-categories request to the owning
 * MyFollowedCommunityCategories task's categoriesCallback. A failure forwards its exception
 * unchanged, and a success casts the response to CommunityCategoriesList and calls
 * onCommunityCategoriesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;

import network.NetworkCallback;

public final class CategoriesListHandler extends NetworkCallback {

    public final MyFollowedCommunityCategories holder;

    public CategoriesListHandler(MyFollowedCommunityCategories holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.categoriesCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        CommunityCategoriesList categoriesList = (CommunityCategoriesList) response;
        holder.categoriesCallback.onCommunityCategoriesDownloaded(categoriesList);
    }
}
