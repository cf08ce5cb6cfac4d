package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;

import okhttp3.ResponseBody;

/**
 * Reports a vote on an article through the task's voteCallback.
 */
public final class ArticleUpdateCallback extends NetworkCallback {
    public final DislikeArticleTask handler;

    public ArticleUpdateCallback(DislikeArticleTask dislikeArticleTask) {
        this.handler = dislikeArticleTask;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.voteCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // The response is only cast, and onArticleUpdated carries none of its data.
        ResponseBody articleUpdateResponse = (ResponseBody) obj;
        this.handler.voteCallback.onArticleUpdated();
    }
}
