package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches top community contributors with params and the auth token.
 */
public final class TopContributorsTask extends BaseRequestTask {

    public final ZDPortalCallback.UsersCallback callback21;

    public TopContributorsTask(CommunityRepository communityRepository, HashMap hashMap, ZDPortalCallback.UsersCallback usersCallback, ZDPortalCallback.UsersCallback usersCallback2) {
        super(communityRepository, hashMap, usersCallback);
        this.callback21 = usersCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Returns before the request when base setup has recorded an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopContributors(this.params, this.authToken).enqueue(new UsersListDownloadHandler(this));
    }
}
