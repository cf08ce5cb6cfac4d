/*
 * Fetches one ticket attachment, identified by ticketId and attachmentId, after the base task's
 * run has left exception null.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DownloadTicketAttachmentTask extends BaseRequestTask {

    public final String ticketId;
    public final String attachmentId;
    /**
     * This field, not the callback given to the base constructor, is what the download reply
     * reaches.
     */
    public final ZDPortalCallback.DownloadAttachmentCallback attachmentCallback;

    public DownloadTicketAttachmentTask(TicketRepository repository, HashMap params, ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback attachmentCallback) {
        super(repository, params, callback);
        this.ticketId = ticketId;
        this.attachmentId = attachmentId;
        this.attachmentCallback = attachmentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // Unlike the sibling tasks, the adapter receives attachmentCallback itself rather than
        // this task, so it sees none of the task's other fields.
        DeskBaseAPIRepository.networkInterface.downloadTicketAttachment(ticketId, attachmentId, params, authToken).enqueue(new AttachmentDownloadAdapter(attachmentCallback));
    }
}
