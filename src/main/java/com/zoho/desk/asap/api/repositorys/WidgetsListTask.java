/*
 * Loads the portal's widgets list. Once the base run leaves no exception, getWidgetsList is
 * enqueued with the id from the repository's prefUtil.getAsapId() and the params.
 * WidgetsDownloadHandler receives this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class WidgetsListTask extends BaseRequestTask {

    /**
     * Kept because run() needs the repository's prefUtil to read the id sent with the request.
     */
    public final DeskBaseAPIRepository repository;
    public final ZDPortalCallback.WidgetsListCallback widgetsCallback;

    public WidgetsListTask(DeskBaseAPIRepository deskBaseAPIRepository, HashMap params, ZDPortalCallback.WidgetsListCallback callback, ZDPortalCallback.WidgetsListCallback widgetsCallback) {
        super(deskBaseAPIRepository, params, callback);
        this.repository = deskBaseAPIRepository;
        this.widgetsCallback = widgetsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
        } else {
            // Unlike every other task shown, this call passes no auth token. The id is read on
            // each run, not at construction.
            DeskBaseAPIRepository.networkInterface.getWidgetsList(this.repository.prefUtil.getAsapId(), this.params).enqueue(new WidgetsDownloadHandler(this));
        }
    }
}
