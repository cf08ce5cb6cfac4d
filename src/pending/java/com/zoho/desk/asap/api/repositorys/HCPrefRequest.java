package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Loads HC preferences for the HC id kept in the repository's prefUtil. The repository is kept for
 * that lookup.
 */
public final class HCPrefRequest extends BaseRequestTask {
    public final DeskBaseAPIRepository repository4;
    public final ZDPortalCallback.HCPrefCallback hcPrefCallback;

    public HCPrefRequest(DeskBaseAPIRepository deskBaseAPIRepository, HashMap params, ZDPortalCallback.HCPrefCallback callback, ZDPortalCallback.HCPrefCallback prefCallback) {
        super(deskBaseAPIRepository, params, callback);
        this.repository4 = deskBaseAPIRepository;
        this.hcPrefCallback = prefCallback;
    }

    @Override
    public void run() {
        super.run();
        ZDPortalException zDPortalException = this.exception;
        // A base-run error is logged and ends the task with no request sent.
        if (zDPortalException != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(zDPortalException.getErrorMsg());
            return;
        }
        // The HC id is read at run time, so a value stored after construction is still used.
        DeskBaseAPIRepository.networkInterface.getHCPref(this.repository4.prefUtil.getHCId(), this.params, this.authToken).enqueue(new HCPreferencesListener(this));
    }
}
