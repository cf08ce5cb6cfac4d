package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DepartmentsList;

import network.NetworkCallback;

/**
 * Routes a DepartmentsTask reply to departmentsCallback. Failures go to onException, and successes arrive
 * as a DepartmentsList.
 */
public final class DepartmentsDownloadHandler extends NetworkCallback {

    public final DepartmentsTask holder;

    public DepartmentsDownloadHandler(DepartmentsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.departmentsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        DepartmentsList response = (DepartmentsList) d;
        holder.departmentsCallback.onDepartmentsDownloaded(response);
    }
}
