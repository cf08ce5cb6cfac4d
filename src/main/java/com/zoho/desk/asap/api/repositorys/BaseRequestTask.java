/*
 * Performs the shared first step of every request task. run stamps portalId into params, lets the
 * repository merge extraParams, reports any exception set before running, and records and reports
 * error 101 when the device is offline. Subclasses call super.run and go on to the network only
 * while exception is still null.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ZohoDeskUtil;

import java.util.HashMap;

public abstract class BaseRequestTask implements Runnable {


    /**
     * The constructor does not set portalId or authToken; run sends whatever these fields hold
     * when it starts.
     */
    public String portalId;
    public String authToken;

    public BaseRequestTask(DeskBaseAPIRepository repository, HashMap extraParams, ZDPortalCallback callback) {
        this.repository = repository;
        this.params = new HashMap<>();
        new HashMap<>();
        this.extraParams = extraParams;
        this.callback = callback;
    }




    public ZDPortalException exception;
    public final DeskBaseAPIRepository repository;
    public final HashMap params;
    public final HashMap extraParams;
    public final ZDPortalCallback callback;

    @Override
    public void run() {
        params.put("portalId", portalId);
        repository.checkAndAddParams(params,extraParams);
        // The exception is non-null here when it was set before run, as
        // RepositoryAsyncTask.onFailure2 does.
        if(exception != null) {
            callback.onException(exception);
        }
        if(!ZohoDeskUtil.isConnectedToNetwork(repository.context)) {
            exception = new ZDPortalException(101, "No Network connection");
            if(callback != null)
                callback.onException(exception);
        }
    }
}
