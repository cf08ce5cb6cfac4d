package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class RelatedArticlesRequest extends BaseRequestTask {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public RelatedArticlesRequest(KnowledgeBaseRepository knowledgeBaseRepository, HashMap params,
                           ZDPortalCallback.ArticlesCallback callback, String articleId, String categoryId, ZDPortalCallback.ArticlesCallback relatedArticlesCallback) {
        // callback goes to the base; relatedArticlesCallback is kept in the field.
        super(knowledgeBaseRepository, params, callback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.articlesCallback = relatedArticlesCallback;
    }

    @Override
    public void run() {
        super.run();
        // A set exception stops here; otherwise articleId comes before categoryId in the
        // getRelatedArticles call.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getRelatedArticles(articleId, categoryId, params, authToken)
                .enqueue(new KBArticlesListener(this));
    }

}
