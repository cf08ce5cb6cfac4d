package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

/**
 * Uploads a community attachment. The file goes to the parent upload request, and the result is
 * reported through attachmentUploadCallback.
 */
public final class CommunityAttachmentUploadRequest extends AttachmentUploadRequest {
    public final ZDPortalCallback.UploadAttachmentCallback attachmentUploadCallback;

    public CommunityAttachmentUploadRequest(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.UploadAttachmentCallback uploadAttachmentCallback, File file, ZDPortalCallback.UploadAttachmentCallback resultCallback) {
        super(communityRepository, params, uploadAttachmentCallback, file);
        this.attachmentUploadCallback = resultCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The upload body sent here is the inherited response field.
        DeskBaseAPIRepository.networkInterface.uploadCommunityAttachment(this.response, this.params, this.authToken).enqueue(new AttachmentUploadListener(this));
    }
}
