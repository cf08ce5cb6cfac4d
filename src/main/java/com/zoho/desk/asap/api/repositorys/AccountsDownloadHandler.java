package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAccounts;

import network.NetworkCallback;

/**
 * Routes an AccountsListTask reply to accountsCallback. Failures go to onException, and successes arrive
 * as ASAPAccounts.
 */
public final class AccountsDownloadHandler extends NetworkCallback {

    public final AccountsListTask holder;
    public AccountsDownloadHandler(AccountsListTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.accountsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        ASAPAccounts response = (ASAPAccounts) d;
        holder.accountsCallback.onAccountsDownloaded(response);
    }
}
