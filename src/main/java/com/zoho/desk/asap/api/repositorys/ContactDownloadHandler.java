/*
 * Passes the reply to a CreateContactTask request on to its contactCallback. Failures go to
 * onException, and a success body, cast to ASAPContact, goes whole to onContactDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;

import network.NetworkCallback;

public final class ContactDownloadHandler extends NetworkCallback {

    public final CreateContactTask holder;

    public ContactDownloadHandler(CreateContactTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.contactCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Throws ClassCastException if d is not an ASAPContact.
        ASAPContact response = (ASAPContact) d;
        holder.contactCallback.onContactDownloaded(response);
    }
}
