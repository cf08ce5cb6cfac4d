package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches departments using only params and the auth token.
 */
public final class DepartmentsTask extends BaseRequestTask {

    public final ZDPortalCallback.DepartmensCallback callback14;

    public DepartmentsTask(DeskBaseAPIRepository deskBaseAPIRepository, HashMap hashMap, ZDPortalCallback.DepartmensCallback departmensCallback, ZDPortalCallback.DepartmensCallback departmensCallback2) {
        super(deskBaseAPIRepository, hashMap, departmensCallback);
        this.callback14 = departmensCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Returns before the request when base setup has left an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getDepartments(this.params, this.authToken).enqueue(new DepartmentsDownloadHandler(this));
    }
}
