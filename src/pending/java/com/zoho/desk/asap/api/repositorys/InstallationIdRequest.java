package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class InstallationIdRequest extends BaseRequestTask {

    public final ZDPortalCallback.InstallationIdCallback installationIdCallback;

    public InstallationIdRequest(DeskBaseAPIRepository baseAPIRepository, ZDPortalCallback.InstallationIdCallback callback, ZDPortalCallback.InstallationIdCallback installationIdCallback) {
        // No params map is given to the base here.
        super(baseAPIRepository, null, callback);
        this.installationIdCallback = installationIdCallback;
    }

    @Override
    public void run() {
        super.run();
        // On failure the error text is only logged and run returns; nothing is sent to the
        // network.
        if (exception != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getErrorMsg());
            return;
        }
        DeskBaseAPIRepository.networkInterface.getInsId(params, authToken).enqueue(new InstallationIdListener(this));
    }
}
