package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * Forwards global search results, or the failure, to the GlobalSearchTask's searchCallback.
 */
public final class SearchHandler extends NetworkCallback {

    public final GlobalSearchTask holder;

    public SearchHandler(GlobalSearchTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.searchCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        // The result is passed on as the raw JsonObject value, with no mapping to a response class.
        com.google.gson.JsonObject searchResult = (com.google.gson.JsonObject) response;
        holder.searchCallback.onSearchCompleted(searchResult);
    }
}
