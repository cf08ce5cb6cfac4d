/*
 * Runs AccountsHandler.refreshToken for one user off the calling thread and hands the outcome back
 * through the given Handler. IAMClientSDK.getAccessToken creates it with a main-looper handler, so
 * the result, wrapped in UserInfoResponseTask with the callback and executor, is delivered on the
 * main thread.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.concurrent.ExecutorService;

public final class TokenRefreshTask implements Runnable {
    public final AccountsHandler accountsHandler;
    public final String zuid;
    public final String portalId;
    public final TokenTable cachedToken;
    public final Handler handler;
    public final IAMTokenCallback callback;
    public final ExecutorService executor;

    public TokenRefreshTask(AccountsHandler handler, String zuid, String portalId, TokenTable cachedToken, Handler handler1, IAMTokenCallback callback, ExecutorService executor) {
        accountsHandler = handler;
        this.zuid = zuid;
        this.portalId = portalId;
        this.cachedToken = cachedToken;
        this.handler = handler1;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        AccountsHandler accountsHandler = this.accountsHandler;
        String zuid = this.zuid;
        String portalId = this.portalId;
        TokenTable cachedToken = this.cachedToken;
        IAMToken iamToken;
        try {
            iamToken = accountsHandler.refreshToken(zuid, portalId, cachedToken);
        } catch (Exception e) {
            iamToken = new IAMToken(Util.toErrorCode(e.getMessage()));
        }
        UserInfoResponseTask responseTask = new UserInfoResponseTask(accountsHandler, iamToken, this.callback, this.executor);
        // post queues the result on the handler's looper instead of running it on this worker
        // thread.
        this.handler.post(responseTask);
    }
}
