package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.FollowUser;
import com.zoho.desk.asap.api.repositorys.FollowedUsersRequest;
import com.zoho.desk.asap.api.repositorys.ScoreBoardTask;
import com.zoho.desk.asap.api.repositorys.UserAchievementsTask;
import com.zoho.desk.asap.api.repositorys.UserBadgesRequest;
import com.zoho.desk.asap.api.repositorys.UserDetailsTask;
import com.zoho.desk.asap.api.repositorys.PortalRepository;
import com.zoho.desk.asap.api.repositorys.UserStatisticsRequest;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * Static facade over PortalRepository with the same checkInit guard as the tickets API: if the SDK
 * is not initialised, nothing is sent and the callback is not called.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ZDPortalUsersAPI {

    // Follow and unfollow share the FollowUser task; this passes true where unFollowUser passes
    // false. Both use the authenticated send path.
    public static void followUser(String userId, ZDPortalCallback.CommunityFollowCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            FollowUser task = new FollowUser(repo,params,callback,true,userId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // Scoreboard, badge, detail, achievement and statistics reads use sendAPI. Only the follow
    // actions and the followed-users list use sendAuthenticatedAPI.
    public static void getScoreBoard(ZDPortalCallback.ScoreBoardCallback callback, String pageType, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            ScoreBoardTask task = new ScoreBoardTask(repo,params,callback,pageType,callback);
            repo.sendAPI(task);
        }
    }

    // Here userId follows the callback, while followUser, getUserDetails and getUserStatistics
    // take userId first.
    public static void getUserBadges(ZDPortalCallback.BadgesCallback callback, String userId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            UserBadgesRequest task = new UserBadgesRequest(repo,params,callback,userId,callback);
            repo.sendAPI(task);
        }
    }

    public static void getUserDetails(String userId, ZDPortalCallback.CommunityUserCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            UserDetailsTask task = new UserDetailsTask(repo,params,callback,userId,callback);
            repo.sendAPI(task);
        }
    }

    public static void getUserGameAchievements(ZDPortalCallback.GameAchievementCallback callback, String userId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            UserAchievementsTask task = new UserAchievementsTask(repo,params,callback,userId,callback);
            repo.sendAPI(task);
        }
    }

    public static void getUserStatistics(String userId, ZDPortalCallback.UserStatisticsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            UserStatisticsRequest task = new UserStatisticsRequest(repo,params,callback,userId,callback);
            repo.sendAPI(task);
        }
    }

    public static void myFollowedUsers(ZDPortalCallback.UsersCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            FollowedUsersRequest task = new FollowedUsersRequest(repo,params,callback,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    public static void unFollowUser(String userId, ZDPortalCallback.CommunityFollowCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            PortalRepository repo = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            FollowUser task = new FollowUser(repo,params,callback,false,userId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

}
