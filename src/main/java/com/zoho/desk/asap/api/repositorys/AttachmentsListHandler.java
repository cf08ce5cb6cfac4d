/*
 * Routes the outcome of an attachments-list request to the owning AttachmentsTask's
 * attachmentsCallback. A failure's exception is forwarded unchanged, and a successful response is
 * cast to ASAPAttachmentsList before it is handed over, so a response of another type makes the
 * cast throw.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;

import network.NetworkCallback;

public final class AttachmentsListHandler extends NetworkCallback {

    public final AttachmentsTask holder;

    public AttachmentsListHandler(AttachmentsTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.attachmentsCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        ASAPAttachmentsList attachmentsList = (ASAPAttachmentsList) response;
        holder.attachmentsCallback.onAttachmentsDownloaded(attachmentsList);
    }
}
