package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Searches contacts by account. All search input travels in params.
 */
public final class ContactsSearchTask extends BaseRequestTask {

    public final ZDPortalCallback.ASAPContactsCallback callback15;

    public ContactsSearchTask(DeskRepository contactRepository, HashMap hashMap, ZDPortalCallback.ASAPContactsCallback aSAPContactsCallback, ZDPortalCallback.ASAPContactsCallback aSAPContactsCallback2) {
        super(contactRepository, hashMap, aSAPContactsCallback);
        this.callback15 = aSAPContactsCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // A setup error ends the task before the search is sent.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.searchContactsByAccount(this.params, this.authToken).enqueue(new ContactsDownloadHandler(this));
    }
}
