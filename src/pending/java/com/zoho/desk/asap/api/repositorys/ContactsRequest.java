package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ContactsRequest extends BaseRequestTask {

    public final ZDPortalCallback.ASAPContactsCallback contactsCallback;

    /**
     * The repository parameter is a DeskRepository; contactsCallback, not callback, is kept in the
     * field.
     */
    public ContactsRequest(DeskRepository contactsRepository, HashMap params, ZDPortalCallback.ASAPContactsCallback callback, ZDPortalCallback.ASAPContactsCallback contactsCallback) {
        super(contactsRepository, params, callback);
        this.contactsCallback = contactsCallback;
    }

    @Override
    public void run() {
        super.run();
        // An exception left by the base run ends run before getContactsByIds.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getContactsByIds(params, authToken).enqueue(new ContactsListener(this));
    }
}
