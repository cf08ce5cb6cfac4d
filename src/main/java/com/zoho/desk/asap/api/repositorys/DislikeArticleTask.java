/*
 * Records a dislike on one knowledge-base article after the base task's run, and a non-null
 * exception from that run stops it before any request. The reply goes to an ArticleUpdateCallback
 * given this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DislikeArticleTask extends BaseRequestTask {

    public final String portalId3;
    public final String articleId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback voteCallback;

    public DislikeArticleTask(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.ArticleUpdateVoteCallback callback, String portalId3, String articleId, ZDPortalCallback.ArticleUpdateVoteCallback voteCallback) {
        super(repository, params, callback);
        this.portalId3 = portalId3;
        this.articleId = articleId;
        this.voteCallback = voteCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // portalId3 goes first and articleId second, followed by params and the inherited
        // authToken.
        DeskBaseAPIRepository.networkInterface.dislikeArticle(portalId3, articleId, params, authToken).enqueue(new ArticleUpdateCallback(this));
    }
}
