package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleDetailsTask extends BaseRequestTask {
    public final ZDPortalCallback.ArticleDetailsCallback articleCallback;

    public ArticleDetailsTask(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.ArticleDetailsCallback callback, ZDPortalCallback.ArticleDetailsCallback detailsCallback) {
        super(repository, params, callback);
        this.articleCallback = detailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An exception from the base run skips the request without notifying detailsCallback here.
        if (this.exception != null) {
            return;
        }
        // No id argument is passed; the request is built only from params and authToken.
        DeskBaseAPIRepository.networkInterface.getArticleDetailsWithPermalink(this.params, this.authToken).enqueue(new ArticleDetailsHandler(this));
    }
}
