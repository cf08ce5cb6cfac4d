package com.zoho.desk.asap.api.repositorys;

import app.util3.AbstractEncoder;

import com.zoho.desk.asap.api.ZDPortalException;

import network.ArticleUpdateResponse;

/**
 * Reports a vote on an article through the task's voteCallback.
 */
public final class ArticleUpdateCallback extends AbstractEncoder {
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
        ArticleUpdateResponse articleUpdateResponse = (ArticleUpdateResponse) obj;
        this.handler.voteCallback.onArticleUpdated();
    }
}
