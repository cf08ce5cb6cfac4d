package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ArticleCommentsList;

import network.NetworkCallback;

/**
 * Routes an ArticleCommentsTask reply to commentsCallback. Failures go to onException, and successes
 * arrive as an ArticleCommentsList.
 */
public final class ArticleCommentsDownloadHandler extends NetworkCallback {

    public final ArticleCommentsTask holder;

    public ArticleCommentsDownloadHandler(ArticleCommentsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.commentsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // Any other body type throws ClassCastException.
        ArticleCommentsList response = (ArticleCommentsList) d;
        holder.commentsCallback.onCommentsDownloaded(response);
    }
}
