/*
 * The constructor that is called fixes the mode, and run() dispatches on it. For user info, a
 * successful response body is parsed with Gson into UserData and passed to onSuccess. An
 * unsuccessful response passes its error code to onFailure, and any exception during parsing or
 * the success call leads to onFailure(general_error). Every path ends with shutdownNow on the
 * executor.
 */
package com.zoho.accounts.externalportal;

import com.google.gson.Gson;
import com.zoho.accounts.externalportal.database.UserData;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.listeners.IAMUserCallback;

import java.util.concurrent.ExecutorService;

/**
 * Delivers a token result (mode 0) or a parsed user info response (mode 1)
 * and shuts down the executor that produced it.
 */
public final class UserInfoResponseTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object callback;
    public final ExecutorService executor;

    /**
     * The AccountsHandler argument is not stored; the token result is later dispatched through the
     * static AccountsHandler.dispatchResult.
     */
    public UserInfoResponseTask(AccountsHandler accountsHandler, IAMToken iamToken, IAMTokenCallback tokenCallback, ExecutorService executorService) {
        this.mode = 0;
        this.payload = iamToken;
        this.callback = tokenCallback;
        this.executor = executorService;
    }

    /**
     * run() casts the callback to SsoLoginCallback, so the object passed here must be one.
     */
    public UserInfoResponseTask(IAMNetworkResponse response, IAMUserCallback callback, ExecutorService executor) {
        this.mode = 1;
        this.payload = response;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AccountsHandler.dispatchResult((IAMToken) payload, (IAMTokenCallback) callback);
                executor.shutdownNow();
                break;
            } default: {
                IAMNetworkResponse response = (IAMNetworkResponse) payload;
                try {
                    if (response.success) {
                        UserData userData = new Gson().fromJson(response.body.toString(), UserData.class);
                        ((SsoLoginCallback) callback).onSuccess(userData);
                        executor.shutdownNow();
                    } else {
                        IAMErrorCodes error = response.errorCode;
                        ((SsoLoginCallback) callback).onFailure(error);
                        executor.shutdownNow();
                    }
                } catch (Exception e) {
                    final IAMErrorCodes general_error = IAMErrorCodes.general_error;
                    ((SsoLoginCallback) callback).onFailure(general_error);
                    executor.shutdownNow();
                } break;
            }
        }
    }
}
