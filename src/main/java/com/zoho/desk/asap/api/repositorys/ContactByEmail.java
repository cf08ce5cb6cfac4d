/*
 * Looks up a contact by email address: after the base task runs and leaves no exception,
 * getContactByEmail receives the email, params and auth token, and a ContactDownloadAdapter built
 * on this task takes the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ContactByEmail extends BaseRequestTask {

    public final String email;
    public final ZDPortalCallback.ASAPContactCallback contactCallback;

    public ContactByEmail(DeskRepository deskRepository, HashMap paramsMap, ZDPortalCallback.ASAPContactCallback exceptionCallback, String email, ZDPortalCallback.ASAPContactCallback contactCallback) {
        super(deskRepository, paramsMap, exceptionCallback);
        this.email = email;
        this.contactCallback = contactCallback;
    }

    @Override
    public final void run() {
        super.run();
        // If the base task left an exception, run returns here and no lookup is sent.
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getContactByEmail(email, params, authToken).enqueue(
                new ContactDownloadAdapter(this));
    }
}
