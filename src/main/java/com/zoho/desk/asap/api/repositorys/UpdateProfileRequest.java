/*
 * Updates the user's profile after the base run. A recorded exception is logged and ends the task.
 * Otherwise the repository converts profileData to JSON, which is sent with params and the auth
 * token, and the listener gets this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Sends profile changes as a JSON body built from profileData and reports the user details to
 * userDetailsCallback.
 */
public final class UpdateProfileRequest extends BaseRequestTask {
    public final ZDPortalCallback.UserDetailsCallback userDetailsCallback;
    public final HashMap profileData;
    public final DeskBaseAPIRepository repository5;

    public UpdateProfileRequest(DeskBaseAPIRepository deskBaseAPIRepository, ZDPortalCallback.UserDetailsCallback callback, HashMap profileData, ZDPortalCallback.UserDetailsCallback detailsCallback) {
        // params is passed as null; the profile fields travel in the JSON body instead.
        super(deskBaseAPIRepository, (HashMap) null, callback);
        this.repository5 = deskBaseAPIRepository;
        this.profileData = profileData;
        this.userDetailsCallback = detailsCallback;
    }

    @Override
    public void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
            return;
        }
        // The JSON is built at run time, so changes made to the profileData map before run are
        // included.
        DeskBaseAPIRepository.networkInterface.updateProfileInfo(this.repository5.mapToJson(this.profileData), this.params, this.authToken).enqueue(new UserProfileListener(this));
    }
}
