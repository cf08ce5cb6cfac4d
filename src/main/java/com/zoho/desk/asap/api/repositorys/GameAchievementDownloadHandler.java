/*
 * Hands a UserAchievementsTask reply to its achievementCallback, forwarding a failure unchanged
 * and a success as the ASAPGameAchievement the body is cast to.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;

import network.NetworkCallback;

/**
 * Routes a UserAchievementsTask reply to achievementCallback. Failures go to onException, and successes
 * arrive as an ASAPGameAchievement.
 */
public final class GameAchievementDownloadHandler extends NetworkCallback {

    public final UserAchievementsTask holder;

    public GameAchievementDownloadHandler(UserAchievementsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.achievementCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // The cast assumes the body was parsed as an ASAPGameAchievement; any other type throws
        // here and onGameAchievementDownloaded is not called.
        ASAPGameAchievement achievements = (ASAPGameAchievement) d;
        holder.achievementCallback.onGameAchievementDownloaded(achievements);
    }
}
