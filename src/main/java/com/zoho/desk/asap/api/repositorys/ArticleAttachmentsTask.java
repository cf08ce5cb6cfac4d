/*
 * Fetches the attachment list of a knowledge-base article as a background request task. The base
 * run goes first, and if it leaves no exception the call is queued with the article and category
 * ids, the params and the auth token. AttachmentsDownloadHandler is given this task to report the
 * result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleAttachmentsTask extends BaseRequestTask {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.AttachmentsCallback attachmentsCallback;

    public ArticleAttachmentsTask(KnowledgeBaseRepository kbrepository, HashMap params, ZDPortalCallback.AttachmentsCallback callback, String articleId, String categoryId, ZDPortalCallback.AttachmentsCallback attachmentsCallback) {
        super(kbrepository, params, callback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.attachmentsCallback = attachmentsCallback;
    }

    @Override
    public final void run() {

        super.run();
        if(exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getArticleAttachments(articleId,categoryId,params,authToken).enqueue(new AttachmentsDownloadHandler(this));

    }
}
