package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Downloads one attachment addressed by topicId, commentId and attachmentId, passed in that order.
 */
public final class TopicCommentAttachmentTask extends BaseRequestTask {
    public final String attachmentId;
    public final String commentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;
    public final String topicId;

    public TopicCommentAttachmentTask(CommunityRepository repository, HashMap params, ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String commentId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, params, callback);
        this.topicId = topicId;
        this.commentId = commentId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Skips the download when the base run has set an exception.
        if (this.exception != null) {
            return;
        }
        // Uses the shared AttachmentDownloadAdapter with downloadCallback, not the callback given
        // to super.
        DeskBaseAPIRepository.networkInterface.downloadTopicCommentAttachment(this.topicId, this.commentId, this.attachmentId, this.params, this.authToken).enqueue(new AttachmentDownloadAdapter(this.downloadCallback));
    }
}
