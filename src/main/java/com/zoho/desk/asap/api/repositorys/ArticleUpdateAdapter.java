/*
 * Reports how an ArticleLike request ended through the task's likeCallback. Success calls
 * onArticleUpdated and ignores the response object; failure forwards the exception as is.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

public final class ArticleUpdateAdapter extends NetworkCallback {
    public final ArticleLike task;

    public ArticleUpdateAdapter(ArticleLike task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.likeCallback.onArticleUpdated();
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.likeCallback.onException(e);
    }
}
