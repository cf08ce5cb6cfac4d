/*
 * Completes signup once the profile load ends, and reaches api and the caller's callback through
 * the SignupRunnable chain; it follows the same steps as the sign-in completion.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class SignupUserCallback implements ZDPortalCallback.SetUserCallback {

    public final SignupRunnable signupTask;

    public SignupUserCallback(SignupRunnable signupRunnable) {
        this.signupTask = signupRunnable;
    }

    @Override
    public void onUserSetSuccess() {
        // Each registered AuthenticationContract gets signInSuccess, then the stored migration
        // value is set to 2 before the caller is told of success.
        if (!signupTask.tokenCallback.api.authenticationContractList.isEmpty()) {
            for (APIProviderContract.AuthenticationContract contract : signupTask.tokenCallback.api.authenticationContractList) {
                contract.signInSuccess(signupTask.tokenCallback.api.context);
            }
        }
        ZohoDeskPrefUtil.getInstance(signupTask.tokenCallback.api.context).setNewLoginAfterScopeMigration(2);
        signupTask.tokenCallback.callback.onUserSetSuccess();
    }

    @Override
    public void onException(ZDPortalException exception) {
        signupTask.tokenCallback.callback.onException(exception);
    }
}
