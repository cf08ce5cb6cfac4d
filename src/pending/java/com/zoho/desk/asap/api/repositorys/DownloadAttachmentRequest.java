package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DownloadAttachmentRequest extends BaseRequestTask {

    public final String ticketId;
    public final String commentId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback callback;

    /**
     * The three ids are passed on in ticket, comment, attachment order to
     * downloadTicketCommentAttachment.
     */
    public DownloadAttachmentRequest(TicketRepository ticketRepository, HashMap params,
                              ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String commentId,
                              String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadAttachmentCallback) {
        super(ticketRepository, params, callback);

        this.ticketId = ticketId;
        this.commentId = commentId;
        this.attachmentId = attachmentId;
        this.callback = downloadAttachmentCallback;
    }

    @Override
    public void run() {
        super.run();
        // Nothing is downloaded if the base run set an exception.
        if (exception != null)
            return;
        // Unlike the other requests, the adapter gets the stored field,
        // downloadAttachmentCallback, rather than this request.
        DeskBaseAPIRepository.networkInterface.downloadTicketCommentAttachment(ticketId, commentId, attachmentId, params, authToken)
                .enqueue(new AttachmentDownloadAdapter(callback));
    }
}
