package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;

import network.NetworkCallback;

/**
 * Casts the result to KBArticlesList. Both outcomes go to parent.articlesCallback, which must be
 * non-null.
 */
public final class KBArticlesListener extends NetworkCallback {

    public final RelatedArticlesRequest parent;

    public KBArticlesListener(RelatedArticlesRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        KBArticlesList kbArticlesList = (KBArticlesList) result;
        parent.articlesCallback.onArticlesDownloaded(kbArticlesList);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.articlesCallback.onException(exception);
    }
}
