/*
 * Searches contacts by account through searchContactsByAccount, sending the caller's params with
 * the auth token. A ContactsDownloadHandler built on this task takes the response.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ContactsSearchTask extends BaseRequestTask {

    public final ZDPortalCallback.ASAPContactsCallback contactsCallback;

    public ContactsSearchTask(DeskRepository contactRepository, HashMap params, ZDPortalCallback.ASAPContactsCallback callback, ZDPortalCallback.ASAPContactsCallback contactsCallback) {
        super(contactRepository, params, callback);
        this.contactsCallback = contactsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // After super.run(), a set exception stops the search with no log and no callback.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.searchContactsByAccount(this.params, this.authToken).enqueue(new ContactsDownloadHandler(this));
    }
}
