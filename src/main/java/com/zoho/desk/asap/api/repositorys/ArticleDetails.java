/*
 * Fetches one knowledge-base article in a given locale: the base task runs first, and a non-null
 * inherited exception ends run with no request; otherwise the article id, locale, params and auth
 * token go through the static networkInterface to getArticleDetails, and an ArticleDetailsAdapter
 * holding this task takes the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleDetails extends BaseRequestTask {

    public final String articleId;
    public final String locale;
    public final ZDPortalCallback.ArticleDetailsCallback detailsCallback;

    /**
     * Both callbacks have the same type: the first goes to the base task, the second is kept as
     * detailsCallback.
     */
    public ArticleDetails(KnowledgeBaseRepository knowledgeBaseRepository, HashMap paramsMap, ZDPortalCallback.ArticleDetailsCallback exceptionCallback, String articleId, String locale, ZDPortalCallback.ArticleDetailsCallback detailsCallback) {
        super(knowledgeBaseRepository, paramsMap, exceptionCallback);
        this.articleId = articleId;
        this.locale = locale;
        this.detailsCallback = detailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getArticleDetails(articleId, locale, params, authToken).enqueue(
                new ArticleDetailsAdapter(this));
    }
}
