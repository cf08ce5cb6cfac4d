/*
 * Unless the base run records an exception, it queues one asynchronous request with params and the
 * auth token and returns at once.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists the community users followed under the current token. Results go to usersCallback.
 */
public final class FollowedUsersRequest extends BaseRequestTask {
    public final ZDPortalCallback.UsersCallback usersCallback;

    public FollowedUsersRequest(PortalRepository portalRepository, HashMap params, ZDPortalCallback.UsersCallback usersCallback, ZDPortalCallback.UsersCallback followedUsersCallback) {
        super(portalRepository, params, usersCallback);
        // The second callback argument is stored as usersCallback; the first goes only to the base
        // constructor.
        this.usersCallback = followedUsersCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.myFollowedCommunityUsers(this.params, this.authToken).enqueue(new UsersListListener(this));
    }
}
