package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Searches with params only; this task holds no id field.
 */
public final class GlobalSearchTask extends BaseRequestTask {
    public final ZDPortalCallback.GlobalSearchCallback searchCallback;

    public GlobalSearchTask(DeskBaseAPIRepository repository, HashMap params, ZDPortalCallback.GlobalSearchCallback callback, ZDPortalCallback.GlobalSearchCallback searchCallback) {
        super(repository, params, callback);
        this.searchCallback = searchCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            // Unlike most tasks, a base-run exception is logged, but searchCallback still receives
            // nothing from here.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(this.exception.getErrorMsg());
        } else {
            DeskBaseAPIRepository.networkInterface.globalSearch(this.params, this.authToken).enqueue(new SearchHandler(this));
        }
    }
}
