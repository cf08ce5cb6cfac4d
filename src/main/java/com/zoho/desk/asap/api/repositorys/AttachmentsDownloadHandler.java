/*
 * Carries one ArticleAttachmentsTask reply to its attachmentsCallback. A ZDPortalException goes to
 * onException, and a success body, cast to ASAPAttachmentsList, goes to onAttachmentsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;

import network.NetworkCallback;

public final class AttachmentsDownloadHandler extends NetworkCallback {

    public final ArticleAttachmentsTask holder;

    public AttachmentsDownloadHandler(ArticleAttachmentsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.attachmentsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // The cast requires d to be an ASAPAttachmentsList; any other type throws
        // ClassCastException before the callback runs.
        ASAPAttachmentsList response = (ASAPAttachmentsList) d;
        holder.attachmentsCallback.onAttachmentsDownloaded(response);
    }
}
