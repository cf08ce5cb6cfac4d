/*
 * Loads the community's top contributors through getTopContributors with the params and auth
 * token. The reply goes to a UsersListDownloadHandler built on this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopContributorsTask extends BaseRequestTask {

    public final ZDPortalCallback.UsersCallback usersCallback;

    public TopContributorsTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.UsersCallback callback, ZDPortalCallback.UsersCallback usersCallback) {
        super(communityRepository, params, callback);
        this.usersCallback = usersCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // An exception left over from super.run() ends the task with no request and no report.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopContributors(this.params, this.authToken).enqueue(new UsersListDownloadHandler(this));
    }
}
