/*
 * Completes sign-in once the profile load ends, and reaches api and the caller's callback through
 * the SignInRunnable chain.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class SignInUserCallback implements ZDPortalCallback.SetUserCallback {

    public final SignInRunnable loginTask;

    public SignInUserCallback(SignInRunnable signInRunnable) {
        this.loginTask = signInRunnable;
    }

    @Override
    public void onUserSetSuccess() {
        // Each registered AuthenticationContract is told of the sign-in before the stored
        // migration value is set to 2 and the caller is told of success; the isEmpty check only
        // skips an empty loop.
        if (!loginTask.tokenCallback.api.authenticationContractList.isEmpty()) {
            for (APIProviderContract.AuthenticationContract contract : loginTask.tokenCallback.api.authenticationContractList) {
                contract.signInSuccess(loginTask.tokenCallback.api.context);
            }
        }
        ZohoDeskPrefUtil.getInstance(loginTask.tokenCallback.api.context).setNewLoginAfterScopeMigration(2);
        loginTask.tokenCallback.callback.onUserSetSuccess();
    }

    @Override
    public void onException(ZDPortalException exception) {
        loginTask.tokenCallback.callback.onException(exception);
    }
}
