/*
 * Passes the result of an article details request to the callback held by an ArticleDetails task.
 * On success the response is cast to KBArticle and handed on; on failure the ZDPortalException is
 * forwarded unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;

import network.NetworkCallback;

public final class ArticleDetailsAdapter extends NetworkCallback {
    public final ArticleDetails task;

    public ArticleDetailsAdapter(ArticleDetails task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.detailsCallback.onArticleDetailsDownloaded((KBArticle) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.detailsCallback.onException(e);
    }
}
