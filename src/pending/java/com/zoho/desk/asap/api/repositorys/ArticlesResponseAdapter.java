package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;

/**
 * Forwards both outcomes to request.articlesCallback.
 */
public final class ArticlesResponseAdapter extends NetworkCallback {

    public final SearchArticlesTask request;

    public ArticlesResponseAdapter(SearchArticlesTask request)
    {
        this.request = request;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        request.articlesCallback.onException(e);
    }

    @Override
    public void onSuccess(Object articles) {
        // The result must be a KBArticlesList; any other type throws ClassCastException here.
        request.articlesCallback.onArticlesDownloaded((KBArticlesList) articles);
    }
}
