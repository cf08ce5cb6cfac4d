/*
 * Init task that signs a user in with a login id once init has finished. proceed rejects an empty
 * desk key. It removes an already signed-in user first through LogoutThenSetUserCallback, which
 * comes back through setUserToken. Otherwise it asks the account SDK for a token with a
 * ProfileFetchCallback. Init failures are passed to setUserCallback.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class SetUserTask extends InitTask {
    public final ZohoDeskAPIImpl apiImpl;
    public final ZDPortalCallback.SetUserCallback setUserCallback;
    public final String loginId;
    public final boolean isForced;

    public SetUserTask(ZohoDeskAPIImpl api, Context context, ZDPortalCallback.SetUserCallback setUserCallback, String loginId, boolean isForced) {
        super(context);
        this.apiImpl = api;
        this.setUserCallback = setUserCallback;
        this.loginId = loginId;
        this.isForced = isForced;
    }

    @Override
    public final void proceed() {
        ZohoDeskAPIImpl api = this.apiImpl;
        if (TextUtils.isEmpty(api.deskKey)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Accounts key is not valid. Authentication is not setup for this app.");
            setUserCallback.onException(new ZDPortalException("Accounts key is not valid. Authentication is not setup for this app."));
            return;
        }
        String loginId = this.loginId;
        // userToken is set before the branch, so it holds the new login id even while the previous
        // user is being removed.
        api.userToken = loginId;
        IAMClientSDK iamClientSDK = api.iamClientSDK;
        boolean isForced = this.isForced;
        // Only a signed-in user with an account SDK present takes the removal path. This method
        // then returns, and the sign-in continues from LogoutThenSetUserCallback.
        if (iamClientSDK != null && api.prefUtil.isUserSignedIn()) {
            api.removeUser(new LogoutThenSetUserCallback(api, loginId, setUserCallback, isForced));
            return;
        }
        // signUpFlag mirrors isForced. Both branches below make the same fetchTokenAsync call
        // except for that flag as the last argument.
        api.signUpFlag = isForced;
        ProfileFetchCallback task = new ProfileFetchCallback(api, setUserCallback);
        IAMClientSDK iamClientSDK1 = api.iamClientSDK;
        String userId = api.iamUserId;
        if (!isForced) {
            iamClientSDK1.fetchTokenAsync(loginId, task, userId, false);
        } else {
            iamClientSDK1.fetchTokenAsync(loginId, task, userId, true);

        }
    }

    @Override
    public final void onFailure2(ZDPortalException zdPortalException) {
        setUserCallback.onException(zdPortalException);
    }
}
