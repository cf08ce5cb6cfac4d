/*
 * Loads the departments list by enqueuing getDepartments with the caller's params and auth token.
 * DepartmentsDownloadHandler receives this task to report back.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DepartmentsTask extends BaseRequestTask {

    /**
     * A second callback, held apart from the one given to the base constructor, so that code which
     * receives this task, such as the download handler, can use it.
     */
    public final ZDPortalCallback.DepartmensCallback departmentsCallback;

    public DepartmentsTask(DeskBaseAPIRepository deskBaseAPIRepository, HashMap params, ZDPortalCallback.DepartmensCallback callback, ZDPortalCallback.DepartmensCallback departmentsCallback) {
        super(deskBaseAPIRepository, params, callback);
        this.departmentsCallback = departmentsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getDepartments(this.params, this.authToken).enqueue(new DepartmentsDownloadHandler(this));
    }
}
