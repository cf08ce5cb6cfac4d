package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContacts;

import network.NetworkCallback;

/**
 * Routes a ContactsSearchTask reply to contactsCallback. Failures go to onException, and successes
 * arrive as ASAPContacts.
 */
public final class ContactsDownloadHandler extends NetworkCallback {

    public final ContactsSearchTask holder;

    public ContactsDownloadHandler(ContactsSearchTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.contactsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        ASAPContacts response = (ASAPContacts) d;
        holder.contactsCallback.onContactsDownloaded(response);
    }
}
