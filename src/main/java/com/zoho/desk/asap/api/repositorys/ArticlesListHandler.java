/*
 * Delivers the result of a previous/next articles request to the owning KbPrevNextArticlesTask's
 * articlesCallback. An error is forwarded as is, and a success is cast to KBPrevNextArticlesList
 * and passed to onArticlesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;

import network.NetworkCallback;

public final class ArticlesListHandler extends NetworkCallback {

    public final KbPrevNextArticlesTask holder;

    public ArticlesListHandler(KbPrevNextArticlesTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.articlesCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        KBPrevNextArticlesList articlesList = (KBPrevNextArticlesList) response;
        holder.articlesCallback.onArticlesDownloaded(articlesList);
    }
}
