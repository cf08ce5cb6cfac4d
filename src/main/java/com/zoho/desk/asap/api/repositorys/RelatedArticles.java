/*
 * Looks up knowledge-base articles related to a community topic: after the base task runs and
 * leaves no exception, getRelatedArticlesWithTopicId gets the topic id, params and auth token, and
 * a KbArticlesListHandler built on this task receives the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class RelatedArticles extends BaseRequestTask {

    /**
     * The only id sent with the request; it is passed on as given.
     */
    public final String topicId;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public RelatedArticles(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.ArticlesCallback exceptionCallback, String topicId, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.topicId = topicId;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getRelatedArticlesWithTopicId(topicId, params, authToken).enqueue(
                new KbArticlesListHandler(this));
    }
}
