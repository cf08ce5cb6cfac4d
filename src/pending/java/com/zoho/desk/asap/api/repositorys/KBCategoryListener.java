package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;

import network.NetworkCallback;

/**
 * Casts the result to KBCategory. Both outcomes go to parent.kbCategoryCallback, which must be
 * non-null.
 */
public final class KBCategoryListener extends NetworkCallback {

    public final KBCategoryRequest parent;

    public KBCategoryListener(KBCategoryRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        KBCategory kbCategories = (KBCategory) result;
        parent.kbCategoryCallback.onKBCategoryDownloaded(kbCategories);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.kbCategoryCallback.onException(exception);
    }
}
