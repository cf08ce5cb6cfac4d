/*
 * Hands the result of a related-articles request to the owning RelatedArticles task's
 * articlesCallback. A failure's exception is forwarded unchanged, and a successful response is
 * cast to KBArticlesList for onArticlesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;

import network.NetworkCallback;

public final class KbArticlesListHandler extends NetworkCallback {

    public final RelatedArticles holder;

    public KbArticlesListHandler(RelatedArticles holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.articlesCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        KBArticlesList kbArticlesList = (KBArticlesList) response;
        holder.articlesCallback.onArticlesDownloaded(kbArticlesList);
    }
}
