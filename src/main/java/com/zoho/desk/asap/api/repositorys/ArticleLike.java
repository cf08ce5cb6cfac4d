/*
 * Sends a like for a knowledge-base article for a given user id: after the base task runs and
 * leaves no exception, likeArticle gets the article id, user id, params and auth token, and an
 * ArticleUpdateAdapter built on this task receives the outcome.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleLike extends BaseRequestTask {

    public final String articleId;
    public final String userId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback likeCallback;

    public ArticleLike(KnowledgeBaseRepository knowledgeBaseRepository, HashMap paramsMap, ZDPortalCallback.ArticleUpdateVoteCallback exceptionCallback, String articleId, String userId, ZDPortalCallback.ArticleUpdateVoteCallback likeCallback) {
        super(knowledgeBaseRepository, paramsMap, exceptionCallback);
        this.articleId = articleId;
        this.userId = userId;
        this.likeCallback = likeCallback;
    }

    @Override
    public final void run() {
        super.run();
        // With an exception set, run returns before any request is built and does not use
        // likeCallback.
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.likeArticle(articleId, userId, params, authToken).enqueue(
                new ArticleUpdateAdapter(this));
    }
}
