/*
 * Completes a KBCategories task: onFailure passes the ZDPortalException to the task's
 * categoriesCallback.onException, and onSuccess casts the response to KBCategoriesList and hands
 * it to onKBCategoriesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategoriesList;

public final class KBCategoriesResponseHandler extends NetworkCallback {
    public final KBCategories request;

    public KBCategoriesResponseHandler(KBCategories kbCategoriesRequest) {
        this.request = kbCategoriesRequest;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        request.categoriesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // Only a KBCategoriesList response gets through; any other type throws ClassCastException
        // here.
        KBCategoriesList categoriesList = (KBCategoriesList) response;
        request.categoriesCallback.onKBCategoriesDownloaded(categoriesList);
    }
}
