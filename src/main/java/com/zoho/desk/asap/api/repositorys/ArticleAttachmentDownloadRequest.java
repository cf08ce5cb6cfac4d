/*
 * Downloads one knowledge-base article attachment. After the base task runs and leaves no
 * exception, it asks the network interface for the file named by the article, attachment and file
 * name, sending the request params and the auth token. The asynchronous result goes to an adapter.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleAttachmentDownloadRequest extends BaseRequestTask {
    public final String articleId;
    public final String attachmentId;
    public final String fileName;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public ArticleAttachmentDownloadRequest(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.DownloadAttachmentCallback callback, String articleId, String attachmentId, String fileName, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(repository, params, callback);
        this.articleId = articleId;
        this.attachmentId = attachmentId;
        this.fileName = fileName;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The adapter is given downloadCallback, not the callback passed to the base constructor.
        DeskBaseAPIRepository.networkInterface.downloadArticleAttachment(this.articleId, this.attachmentId, this.fileName, this.params, this.authToken).enqueue(new AttachmentDownloadAdapter(this.downloadCallback));
    }
}
