package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Lists the attachments of one ticket, identified by ticketId.
 */
public final class AttachmentsTask extends BaseRequestTask {
    public final ZDPortalCallback.AttachmentsCallback attachmentsCallback;
    public final String ticketId;

    public AttachmentsTask(TicketRepository repository, HashMap params, ZDPortalCallback.AttachmentsCallback callback, String ticketId, ZDPortalCallback.AttachmentsCallback attachmentsCallback) {
        super(repository, params, callback);
        this.ticketId = ticketId;
        this.attachmentsCallback = attachmentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // When the base run records an exception, the call is skipped and no callback fires here.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketAttachments(this.ticketId, this.params, this.authToken).enqueue(new AttachmentsListHandler(this));
    }
}
