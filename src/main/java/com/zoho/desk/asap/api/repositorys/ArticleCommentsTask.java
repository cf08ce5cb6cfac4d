/*
 * Loads comments for a knowledge-base article through getArticleComments. It passes articleId and
 * commentId as given, along with the params and auth token. An ArticleCommentsDownloadHandler
 * holding this task receives the response.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleCommentsTask extends BaseRequestTask {

    public final String articleId;
    public final String commentId;
    public final ZDPortalCallback.ArticleCommentsCallback commentsCallback;

    public ArticleCommentsTask(KnowledgeBaseRepository knowledgeBaseRepository, HashMap params, ZDPortalCallback.ArticleCommentsCallback callback, String articleId, String commentId, ZDPortalCallback.ArticleCommentsCallback commentsCallback) {
        super(knowledgeBaseRepository, params, callback);
        this.articleId = articleId;
        this.commentId = commentId;
        this.commentsCallback = commentsCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // This check must come after super.run(), because the exception it reads is whatever the
        // base run left. A non-null exception skips the request without logging.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getArticleComments(this.articleId, this.commentId, this.params, this.authToken).enqueue(new ArticleCommentsDownloadHandler(this));
    }
}
