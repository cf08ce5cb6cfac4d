package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Fetches the score board of one userId.
 */
public final class ScoreBoardTask extends BaseRequestTask {
    public final ZDPortalCallback.ScoreBoardCallback scoreBoardCallback;
    public final String userId;

    public ScoreBoardTask(PortalRepository repository, HashMap params, ZDPortalCallback.ScoreBoardCallback callback, String userId, ZDPortalCallback.ScoreBoardCallback scoreBoardCallback) {
        super(repository, params, callback);
        this.userId = userId;
        this.scoreBoardCallback = scoreBoardCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            // A base-run exception is only logged; the request is skipped and scoreBoardCallback
            // is not called here.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(this.exception.getErrorMsg());
        } else {
            DeskBaseAPIRepository.networkInterface.getScoreBoard(this.userId, this.params, this.authToken).enqueue(new ScoreBoardsHandler(this));
        }
    }
}
