package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Searches articles by tag. The whole query comes from params, since no other argument is sent.
 */
public final class ArticlesByTagRequest extends BaseRequestTask {
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public ArticlesByTagRequest(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.ArticlesCallback callback, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(repository, params, callback);
        this.articlesCallback = articlesCallback;
    }

    @Override
    public void run() {
        super.run();
        // Nothing is sent if the base run set an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.articlesSearchByTag(this.params, this.authToken).enqueue(new ArticlesResponseHandler(this));
    }
}
