package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Sends a contact-creation request. The result reaches contactCallback through
 * ContactDownloadHandler, not the callback handed to the parent.
 */
public final class CreateContactTask extends BaseRequestTask {

    public final com.google.gson.JsonObject contactBody;
    public final ZDPortalCallback.ASAPContactCallback contactCallback;

    public CreateContactTask(DeskRepository repository, HashMap params, ZDPortalCallback.ASAPContactCallback callback, com.google.gson.JsonObject contactBody, ZDPortalCallback.ASAPContactCallback contactCallback) {
        super(repository, params, callback);
        this.contactBody = contactBody;
        this.contactCallback = contactCallback;
    }

    @Override
    public final void run() {

        super.run();
        // If the parent run recorded an exception, no request is sent.
        if(exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.createContact(contactBody,params,authToken).enqueue(new ContactDownloadHandler(this));

    }
}
