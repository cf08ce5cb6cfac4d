/*
 * Requests the knowledge-base article list with the caller's params and the auth token. The reply
 * goes to a KBArticlesDownloadHandler that keeps a reference to this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticlesTask extends BaseRequestTask {

    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public ArticlesTask(KnowledgeBaseRepository knowledgeBaseRepository, HashMap params, ZDPortalCallback.ArticlesCallback callback, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(knowledgeBaseRepository, params, callback);
        this.articlesCallback = articlesCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // Any exception left by the base run aborts quietly: no request, log or callback follows.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getKBArticles(this.params, this.authToken).enqueue(new KBArticlesDownloadHandler(this));
    }
}
