/*
 * Deletes one ticket attachment by id. The base run goes first; if it left no exception,
 * deleteAttachment is enqueued and AttachmentDeleteHandler receives the outcome through this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AttachmentDeleteTask extends BaseRequestTask {

    public final String attachmentId;
    /**
     * Kept on the task so that the handler, which is given only this task, can find the callback.
     */
    public final ZDPortalCallback.AttachmentDeleteCallback deleteCallback;

    public AttachmentDeleteTask(TicketRepository ticketRepository, HashMap params, ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, ZDPortalCallback.AttachmentDeleteCallback deleteCallback) {
        super(ticketRepository, params, callback);
        this.attachmentId = attachmentId;
        this.deleteCallback = deleteCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteAttachment(this.attachmentId, this.params, this.authToken).enqueue(new AttachmentDeleteHandler(this));
    }
}
