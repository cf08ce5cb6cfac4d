/*
 * Uploads a file as an attachment. The File goes to the AttachmentUploadRequest base, and the
 * inherited response value is what gets uploaded. After the base run, an exception it leaves
 * cancels the upload. Otherwise the upload is queued with the params and the auth token, and
 * AttachmentUploadHandler receives this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

public final class UploadAttachmentTask extends AttachmentUploadRequest {

    public final ZDPortalCallback.UploadAttachmentCallback uploadCallback;

    public UploadAttachmentTask(TicketRepository ticketHolder, HashMap params, ZDPortalCallback.UploadAttachmentCallback callback, File response, ZDPortalCallback.UploadAttachmentCallback uploadCallback) {
        super(ticketHolder, params, callback, response);
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void run() {

        super.run();
        if(exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.uploadAttachment(response,params,authToken).enqueue(new AttachmentUploadHandler(this));

    }
}
