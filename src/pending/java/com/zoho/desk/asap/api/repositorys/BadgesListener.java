package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPBadges;

import network.NetworkCallback;

/**
 * Casts the result to ASAPBadges. Both outcomes go to parent.badgesCallback, which must be
 * non-null.
 */
public final class BadgesListener extends NetworkCallback {

    public final UserBadgesRequest parent;

    public BadgesListener(UserBadgesRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ASAPBadges asapBadges = (ASAPBadges) result;
        parent.badgesCallback.onBadgesDownloaded(asapBadges);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.badgesCallback.onException(exception);
    }
}
