package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;

import network.NetworkCallback;

/**
 * Routes an ArticlesTask reply to articlesCallback. Failures go to onException, and successes arrive as
 * a KBArticlesList.
 */
public final class KBArticlesDownloadHandler extends NetworkCallback {

    public final ArticlesTask holder;

    public KBArticlesDownloadHandler(ArticlesTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.articlesCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        KBArticlesList response = (KBArticlesList) d;
        holder.articlesCallback.onArticlesDownloaded(response);
    }
}
