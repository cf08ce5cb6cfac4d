/*
 * Sends the user info request on a worker thread and returns the result to the handler's thread.
 * run() posts to the URL with a null body and the given headers, then wraps the
 * IAMNetworkResponse, the callback and the executor in a UserInfoResponseTask and posts that to
 * the handler. The executor is left running here, and UserInfoResponseTask shuts it down.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;

import com.zoho.accounts.externalportal.listeners.IAMUserCallback;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class UserInfoRequestTask implements Runnable {
    public final String url;
    public final HashMap headers;
    public final Handler handler;
    public final IAMUserCallback callback;
    public final ExecutorService executor;

    public UserInfoRequestTask(String urlStr, HashMap hashMap, Handler handler, IAMUserCallback iamUserCallback,
            ExecutorService executorservice) {
        this.url = urlStr;
        this.headers = hashMap;
        this.handler = handler;
        this.callback = iamUserCallback;
        this.executor = executorservice;
    }

    @Override
    public final void run() {
        NetworkingUtil networkingUtil = NetworkingUtil.getInstance();
        HashMap headers = this.headers;
        IAMNetworkResponse iamNetworkResponse = networkingUtil.postRequest(this.url, null, headers);
        final UserInfoResponseTask userInfoResponseTask = new UserInfoResponseTask(iamNetworkResponse,
                this.callback, this.executor);
        this.handler.post(userInfoResponseTask);
    }
}
