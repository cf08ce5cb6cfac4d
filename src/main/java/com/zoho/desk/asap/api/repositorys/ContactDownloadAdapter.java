/*
 * Hands a contact lookup result to a ContactByEmail task's contactCallback. The response is cast
 * to ASAPContact on success, and the exception is forwarded on failure.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPContact;

import network.NetworkCallback;

public final class ContactDownloadAdapter extends NetworkCallback {
    public final ContactByEmail task;

    public ContactDownloadAdapter(ContactByEmail task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.contactCallback.onContactDownloaded((ASAPContact) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.contactCallback.onException(e);
    }
}
