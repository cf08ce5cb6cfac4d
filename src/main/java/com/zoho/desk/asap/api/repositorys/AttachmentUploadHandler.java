/*
 * Carries one UploadAttachmentTask reply to that task's uploadCallback. Failures are forwarded as
 * they come, and a success body is cast to ASAPAttachmentUploadResponse and passed on whole.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;

import network.NetworkCallback;

public final class AttachmentUploadHandler extends NetworkCallback {

    public final UploadAttachmentTask holder;

    public AttachmentUploadHandler(UploadAttachmentTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.uploadCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // A body of any other type throws ClassCastException here instead of reaching onException.
        ASAPAttachmentUploadResponse response = (ASAPAttachmentUploadResponse) d;
        holder.uploadCallback.onAttachmentUploaded(response);
    }
}
