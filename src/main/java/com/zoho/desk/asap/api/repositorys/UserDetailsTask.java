/*
 * Loads details for one user id through getUserDetails with the caller's params and auth token. A
 * UserDownloadHandler holding this task takes the response.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UserDetailsTask extends BaseRequestTask {

    public final String userId;
    public final ZDPortalCallback.CommunityUserCallback userCallback;

    public UserDetailsTask(PortalRepository portalRepository, HashMap params, ZDPortalCallback.CommunityUserCallback callback, String userId, ZDPortalCallback.CommunityUserCallback userCallback) {
        super(portalRepository, params, callback);
        this.userId = userId;
        this.userCallback = userCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // If super.run() left an exception, the method returns, and no request or callback
        // follows.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getUserDetails(this.userId, this.params, this.authToken).enqueue(new UserDownloadHandler(this));
    }
}
