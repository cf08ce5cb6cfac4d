package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UserStatisticsRequest extends BaseRequestTask {

    public final String userId;
    public final ZDPortalCallback.UserStatisticsCallback userStatisticsCallback;

    public UserStatisticsRequest(PortalRepository portalRepository, HashMap params,
                          ZDPortalCallback.UserStatisticsCallback callback, String userId, ZDPortalCallback.UserStatisticsCallback userStatisticsCallback) {
        // The base receives callback, while the field stores userStatisticsCallback; the two need
        // not be the same object.
        super(portalRepository, params, callback);
        this.userId = userId;
        this.userStatisticsCallback = userStatisticsCallback;
    }

    @Override
    public void run() {
        super.run();
        // This runs after the base run; a set exception ends here without fetching statistics for
        // userId.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getUserStatistics(userId, params, authToken).enqueue(new UserStatisticsListener(this));
    }
}
