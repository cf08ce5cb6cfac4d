/*
 * Turns the result of an article-details request into calls on the owning ArticleDetailsTask's
 * articleCallback. A failure passes its exception through unchanged, and a success hands the
 * response over as a KBArticle.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;

import network.NetworkCallback;

public final class ArticleDetailsHandler extends NetworkCallback {

    public final ArticleDetailsTask holder;

    public ArticleDetailsHandler(ArticleDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.articleCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        KBArticle kbArticle = (KBArticle) response;
        holder.articleCallback.onArticleDetailsDownloaded(kbArticle);
    }
}
