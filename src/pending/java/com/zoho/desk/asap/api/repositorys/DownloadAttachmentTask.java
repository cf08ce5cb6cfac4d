package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives only base run errors.
 */
public final class DownloadAttachmentTask extends BaseRequestTask {

    public final String ticketId;
    public final String threadId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public DownloadAttachmentTask(TicketRepository repository, HashMap params, ZDPortalCallback.DownloadAttachmentCallback downloadAttachmentCallback, String ticketId, String threadId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, params, downloadAttachmentCallback);
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // The adapter gets downloadCallback directly rather than this task. Ticket, thread and
        // attachment ids are sent in that order.
        DeskBaseAPIRepository.networkInterface.downloadTicketThreadAttachment(ticketId, threadId, attachmentId, params, authToken).enqueue(new AttachmentDownloadAdapter(downloadCallback));
    }
}
