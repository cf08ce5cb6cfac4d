package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Deletes one community attachment by attachmentId, with AttachmentDeletedListener handling the
 * result.
 */
public final class CommunityAttachmentDeleteTask extends BaseRequestTask {
    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback deleteAttachmentCallback;

    public CommunityAttachmentDeleteTask(CommunityRepository repository, HashMap params, ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, ZDPortalCallback.AttachmentDeleteCallback deleteCallback) {
        super(repository, params, callback);
        this.attachmentId = attachmentId;
        this.deleteAttachmentCallback = deleteCallback;
    }

    @Override
    public final void run() {
        super.run();
        // If the base run set an exception, nothing is deleted and deleteCallback is not invoked
        // here.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.deleteCommunityAttachment(this.attachmentId, this.params, this.authToken).enqueue(new AttachmentDeletedListener(this));
    }
}
