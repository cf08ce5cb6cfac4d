/*
 * Fetches game achievements for one user id. After the base run, an error is logged; otherwise
 * getUserGameAchievements is enqueued with the id, params and auth token, and
 * GameAchievementDownloadHandler receives this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class UserAchievementsTask extends BaseRequestTask {

    public final String userId;
    public final ZDPortalCallback.GameAchievementCallback achievementCallback;

    public UserAchievementsTask(PortalRepository portalRepository, HashMap params, ZDPortalCallback.GameAchievementCallback callback, String userId, ZDPortalCallback.GameAchievementCallback achievementCallback) {
        super(portalRepository, params, callback);
        this.userId = userId;
        this.achievementCallback = achievementCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        // Unlike the silent early return in the similar tasks, this path logs the error message.
        // Still, no request is sent and no callback is called here.
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
        } else {
            DeskBaseAPIRepository.networkInterface.getUserGameAchievements(this.userId, this.params, this.authToken).enqueue(new GameAchievementDownloadHandler(this));
        }
    }
}
