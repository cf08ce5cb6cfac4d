/*
 * Fetches the portal's accounts list. run() lets the base task run first. It then either logs the
 * error the base run left or enqueues a getAccounts call, and the AccountsDownloadHandler for that
 * call receives this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class AccountsListTask extends BaseRequestTask {

    /**
     * A second callback, stored on the task rather than passed to the base constructor, so code
     * that is given this task can reach it.
     */
    public final ZDPortalCallback.AccountsCallback accountsCallback;

    public AccountsListTask(DeskBaseAPIRepository deskBaseAPIRepository, HashMap params, ZDPortalCallback.AccountsCallback callback, ZDPortalCallback.AccountsCallback accountsCallback) {
        super(deskBaseAPIRepository, params, callback);
        this.accountsCallback = accountsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        // On error this method only logs the message: no request is sent and no callback is called
        // from here.
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
        } else {
            DeskBaseAPIRepository.networkInterface.getAccounts(this.params, this.authToken).enqueue(new AccountsDownloadHandler(this));
        }
    }
}
