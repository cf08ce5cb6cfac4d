/*
 * Downloads one attachment of a community topic. When the base run leaves no exception, the call
 * is queued with the topic and attachment ids, the params and the auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicAttachmentDownloadTask extends BaseRequestTask {

    public final String topicId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public TopicAttachmentDownloadTask(CommunityRepository communityRepository, HashMap params, ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(communityRepository, params, callback);
        this.topicId = topicId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) {
            return;
        }

        // Unlike the handlers that take the whole task, AttachmentDownloadAdapter is given only
        // downloadCallback, so it can reach nothing else of this task.
        DeskBaseAPIRepository.networkInterface.downloadTopicAttachment(topicId,attachmentId,params,authToken).enqueue(new AttachmentDownloadAdapter(downloadCallback));

    }
}
