/*
 * Stores the signed-in user's profile in preferences during init. A null profile or a fetch error
 * changes nothing, and neither path calls proceed.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskUserProfile;

public final class UserProfileCallback implements ZDPortalCallback.UserDetailsCallback {

    public final InitTask initTask;

    public UserProfileCallback(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onUserDetailsSuccess(DeskUserProfile userDetails) {
        if (userDetails != null) {
            initTask.prefUtil.setUserPref(userDetails);
        }
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
    }
}
