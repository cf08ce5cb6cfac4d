package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;

import network.NetworkCallback;

/**
 * Casts the result to CommunityCategory. Success and failure go to parent.categoryCallback, with
 * no null check.
 */
public final class CommunityCategoryListener extends NetworkCallback {

    public final CommunityCategoryRequest parent;

    public CommunityCategoryListener(CommunityCategoryRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        CommunityCategory communityCategory = (CommunityCategory) result;
        parent.categoryCallback.onCommunityCategoryDownloaded(communityCategory);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.categoryCallback.onException(exception);
    }
}
