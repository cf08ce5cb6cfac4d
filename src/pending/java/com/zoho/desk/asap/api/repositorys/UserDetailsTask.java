package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches details of one community user by id, using params and the auth token.
 */
public final class UserDetailsTask extends BaseRequestTask {

    public final String userId;
    public final ZDPortalCallback.CommunityUserCallback callback11;

    public UserDetailsTask(PortalRepository portalRepository, HashMap hashMap, ZDPortalCallback.CommunityUserCallback communityUserCallback, String str, ZDPortalCallback.CommunityUserCallback communityUserCallback2) {
        super(portalRepository, hashMap, communityUserCallback);
        this.userId = str;
        this.callback11 = communityUserCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Stops before the request when base setup has recorded an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getUserDetails(this.userId, this.params, this.authToken).enqueue(new UserDownloadHandler(this));
    }
}
