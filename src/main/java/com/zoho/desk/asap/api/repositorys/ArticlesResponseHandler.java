/*
 * Delivers the result of an ArticlesByTagRequest to that request's articlesCallback: failures go
 * to onException, and successes are cast to KBArticlesList and passed to onArticlesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;

public final class ArticlesResponseHandler extends NetworkCallback {
    public final ArticlesByTagRequest request;

    public ArticlesResponseHandler(ArticlesByTagRequest articlesByTagRequest) {
        this.request = articlesByTagRequest;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        request.articlesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response must be a KBArticlesList; any other type makes this cast throw
        // ClassCastException before the callback is reached.
        KBArticlesList articlesList = (KBArticlesList) response;
        request.articlesCallback.onArticlesDownloaded(articlesList);
    }
}
