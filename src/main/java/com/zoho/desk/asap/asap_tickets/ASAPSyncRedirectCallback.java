/*
 * Receives the result of an ASAP config sync and, on success, reopens the screen that started it:
 * the submit ticket flow or the KB, chosen by the stored sync type.
 */
package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.kb.ZDPortalKB;

public final class ASAPSyncRedirectCallback implements ZDPortalCallback.ASAPSyncCallback {

    static int SUBMITTICKET = 0;
    // SUBMITTICKET opens the submit ticket form after sync; any other type opens the KB
    public final int syncType;
    public final Activity activity;

    public ASAPSyncRedirectCallback(Activity activity, int syncType) {
        this.syncType = syncType;
        this.activity = activity;
    }

    @Override
    public void onASAPSyncSuccess() {
        if (syncType == SUBMITTICKET) {
            // Resumes with isSyncDone true, so a check that still fails after this sync does not
            // start another one.
            ZDPortalSubmitTicket.showSubmitTicketSynced(activity);
        } else {
            ZDPortalKB.showKBSynced(activity);
        }
    }

    @Override
    public void onException(ZDPortalException exception) {
    }

    @Override
    public void serverHitNeeded() {
    }
}
