package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.response.ASAPConfiguration;

import network.NetworkCallback;

import java.util.HashMap;

/**
 * Base for work that waits on the SDK configuration fetch. Subclasses continue in proceed and
 * report errors in onFailure2.
 */
public abstract class InitTask extends NetworkCallback {
    public final ZohoDeskPrefUtil prefUtil;
    public final Context context;

    public InitTask(Context context) {
        this.context = context;
        this.prefUtil = ZohoDeskPrefUtil.getInstance(context);
        // The return value is unused. The call makes the instance exist before any callback runs.
        ZohoDeskAPIImpl.getInstance(context);
    }

    public abstract void proceed();

    public abstract void onFailure2(ZDPortalException exception);

    @Override
    public final void onFailure(ZDPortalException e) {
        // Clears data contracts, network cache and prefs before the subclass reports, and only
        // then marks the init fetch done.
        ZohoDeskAPIImpl apiImpl = ZohoDeskAPIImpl.getInstance(context);
        apiImpl.triggerCleardataContract(this.context, false);
        ZohoDeskAPIImpl.checkAndClearNetworkCache();
        ZohoDeskPrefUtil prefUtil = this.prefUtil;
        prefUtil.clearPreference();
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(e.getMessage());
        this.onFailure2(e);
        prefUtil.isInitFetchDone(true);
    }

    @Override
    public final void onSuccess(Object result) {
        ZohoDeskPrefUtil prefUtil = this.prefUtil;
        // result must be an ASAPConfiguration, otherwise this throws ClassCastException.
        prefUtil.setDeskKey((ASAPConfiguration) result);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("include", "PREFERENCES,CONFIGURATIONS");
        // HelpCenterPrefCallback calls proceed whatever the outcome. The profile fetch below is
        // separate and not awaited.
        ZDPortalAPI.getHelpCenterPreferences(new HelpCenterPrefCallback(this), params);
        if (prefUtil.isUserSignedIn()) {
            Context context = this.context;
            DeskBaseAPIRepository.getInstance(context).getProfileDetails(new UserProfileCallback(this));
        }
    }
}
