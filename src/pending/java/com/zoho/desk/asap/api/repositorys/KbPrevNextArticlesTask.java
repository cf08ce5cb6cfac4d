package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Requests previous and next articles for one articleId and categoryId pair.
 */
public final class KbPrevNextArticlesTask extends BaseRequestTask {
    public final ZDPortalCallback.KBPrevNextArticlesCallback articlesCallback;
    public final String articleId;
    public final String categoryId;

    public KbPrevNextArticlesTask(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.KBPrevNextArticlesCallback callback, String articleId, String categoryId, ZDPortalCallback.KBPrevNextArticlesCallback prevNextCallback) {
        super(repository, params, callback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.articlesCallback = prevNextCallback;
    }

    @Override
    public final void run() {
        super.run();
        // After a base-run exception the request is never sent, and prevNextCallback is not called
        // here.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getPrevNextArticles(this.articleId, this.categoryId, this.params, this.authToken).enqueue(new ArticlesListHandler(this));
    }
}
