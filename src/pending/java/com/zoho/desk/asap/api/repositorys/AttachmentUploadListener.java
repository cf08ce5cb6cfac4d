package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;

import network.NetworkCallback;

/**
 * Assumes the result is an ASAPAttachmentUploadResponse. Any other type throws ClassCastException.
 */
public final class AttachmentUploadListener extends NetworkCallback {

    public final CommunityAttachmentUploadRequest parent;

    public AttachmentUploadListener(CommunityAttachmentUploadRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ASAPAttachmentUploadResponse uploadResponse = (ASAPAttachmentUploadResponse) result;
        parent.attachmentUploadCallback.onAttachmentUploaded(uploadResponse);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        // Failures reach the same callback unchanged. That callback must be non-null.
        parent.attachmentUploadCallback.onException(exception);
    }
}
