package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;

import network.NetworkCallback;

/**
 * Casts the result to ASAPUserStatistics. Both outcomes go to parent.userStatisticsCallback, which
 * must be non-null.
 */
public final class UserStatisticsListener extends NetworkCallback {

    public final UserStatisticsRequest parent;

    public UserStatisticsListener(UserStatisticsRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ASAPUserStatistics asapUserStatistics = (ASAPUserStatistics) result;
        parent.userStatisticsCallback.onUserStatisticsDownloaded(asapUserStatistics);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.userStatisticsCallback.onException(exception);
    }
}
