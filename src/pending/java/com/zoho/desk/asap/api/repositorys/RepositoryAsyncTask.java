package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.InitTask;

/**
 * Used to run a request task after initialisation.
 */
public final class RepositoryAsyncTask extends InitTask {

    public final DeskBaseAPIRepository repository;
    public final BaseRequestTask task;
    public final boolean forceRefresh;
    public final boolean useCache;

    public RepositoryAsyncTask(DeskBaseAPIRepository repository, Context context, BaseRequestTask task, boolean forceRefresh, boolean useCache) {
        super(context);
        this.repository = repository;
        this.task = task;
        this.forceRefresh = forceRefresh;
        this.useCache = useCache;
    }

    @Override
    public final void proceed() {
        // Passes the stored desk key and both cache flags through.
        repository.performRequest(task, repository.prefUtil.getDeskKey(), forceRefresh, useCache);
    }

    @Override
    public final void onFailure2(ZDPortalException exception) {
        // Storing the error before run() makes the base run report it, and the subclass then skips
        // its request.
        task.exception = exception;
        task.run();
    }
}
