/*
 * Sends the result of a KBCategoriesTreeRequest to its categoryCallback, with a failure going to
 * onException and a successful response, cast to a single KBCategory, going to
 * onKBCategoryDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;

public final class KBCategoryResponseHandler extends NetworkCallback {
    public final KBCategoriesTreeRequest request;

    public KBCategoryResponseHandler(KBCategoriesTreeRequest kbCategoriesTreeRequest) {
        this.request = kbCategoriesTreeRequest;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        request.categoryCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is cast to one KBCategory, not a list; any other type makes this cast
        // throw.
        KBCategory category = (KBCategory) response;
        request.categoryCallback.onKBCategoryDownloaded(category);
    }
}
