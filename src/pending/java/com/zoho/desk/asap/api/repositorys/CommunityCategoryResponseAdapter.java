package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;

/**
 * Relays both outcomes to request.categoryCallback.
 */
public final class CommunityCategoryResponseAdapter extends NetworkCallback {

    public final GetCommunityCategoryTask request;

    public CommunityCategoryResponseAdapter(GetCommunityCategoryTask request)
    {
        this.request = request;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        request.categoryCallback.onException(e);
    }

    @Override
    public void onSuccess(Object category) {
        // Anything other than a CommunityCategory fails this cast with a ClassCastException.
        request.categoryCallback.onCommunityCategoryDownloaded((CommunityCategory) category);
    }
}
