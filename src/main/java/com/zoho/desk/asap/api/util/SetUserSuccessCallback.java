/*
 * Finishes a successful sign-in for a ProfileFetchCallback. It notifies each registered
 * authentication contract, marks the user signed in, records 2 through
 * setNewLoginAfterScopeMigration, then reports success to the caller. Errors go straight to the
 * caller.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class SetUserSuccessCallback implements ZDPortalCallback.SetUserCallback {
    public final ProfileFetchCallback setUserTask;

    public SetUserSuccessCallback(ProfileFetchCallback setUserTask) {
        this.setUserTask = setUserTask;
    }

    @Override
    public final void onUserSetSuccess() {
        ProfileFetchCallback task = this.setUserTask;
        if (!task.api.authenticationContractList.isEmpty()) {
            for (APIProviderContract.AuthenticationContract listener : task.api.authenticationContractList) {
                listener.signInSuccess(task.api.context);
            }
        }
        // Preferences are updated before the caller's onUserSetSuccess runs.
        task.api.prefUtil.setUserSignedIn(true);
        task.api.prefUtil.setNewLoginAfterScopeMigration(2);
        task.callback.onUserSetSuccess();
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
        setUserTask.callback.onException(zdPortalException);
    }
}
