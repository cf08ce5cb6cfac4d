package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContacts;

import network.NetworkCallback;

/**
 * Casts the result to ASAPContacts. Both outcomes go to parent.contactsCallback, which must be
 * non-null.
 */
public final class ContactsListener extends NetworkCallback {

    public final ContactsRequest parent;

    public ContactsListener(ContactsRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ASAPContacts asapContacts = (ASAPContacts) result;
        parent.contactsCallback.onContactsDownloaded(asapContacts);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.contactsCallback.onException(exception);
    }
}
