/*
 * Delivers the result of a scoreboard request to the owning ScoreBoardTask's scoreBoardCallback. A
 * failure passes its exception along unchanged, and a success is cast to ASAPScoreBoards and
 * handed to onScoreBoardDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;

import network.NetworkCallback;

public final class ScoreBoardsHandler extends NetworkCallback {

    public final ScoreBoardTask holder;

    public ScoreBoardsHandler(ScoreBoardTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.scoreBoardCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        ASAPScoreBoards asapScoreBoards = (ASAPScoreBoards) response;
        holder.scoreBoardCallback.onScoreBoardDownloaded(asapScoreBoards);
    }
}
