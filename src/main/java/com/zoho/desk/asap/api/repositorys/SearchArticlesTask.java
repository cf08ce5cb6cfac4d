/*
 * Runs an article search after the base task's run, skipping the request when that run leaves
 * exception set. Results go to an ArticlesResponseAdapter handed this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class SearchArticlesTask extends BaseRequestTask {

    public final boolean includeChildren;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public SearchArticlesTask(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.ArticlesCallback callback, boolean includeChildren, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(repository, params, callback);
        this.includeChildren = includeChildren;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // includeChildren is passed between params and authToken, so any other search criteria can
        // only travel in params.
        DeskBaseAPIRepository.networkInterface.searchArticles(params, includeChildren,  authToken).enqueue(new ArticlesResponseAdapter(this));
    }
}
