/*
 * Posts a reader's feedback on a knowledge-base article. After the base run leaves no exception,
 * the same repository the task was built with turns the feedback fields into JSON. The call is
 * then queued with the article id, feedback key, params and auth token, and FeedbackPostHandler
 * reports the outcome.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleFeedbackTask extends BaseRequestTask {

    /**
     * Holds the constructor's kbRepository, which also goes to the base class, so mapToJson runs
     * on that same repository.
     */
    public final KnowledgeBaseRepository articleHolder;
    public final String articleId;
    public final String feedbackKey;
    public final HashMap feedbackFields;
    public final ZDPortalCallback.ArticleFeedbackCallback feedbackCallback;

    public ArticleFeedbackTask(KnowledgeBaseRepository kbRepository, HashMap params, ZDPortalCallback.ArticleFeedbackCallback callback, String articleId, String feedbackKey, HashMap feedbackFields, ZDPortalCallback.ArticleFeedbackCallback feedbackCallback) {
        super(kbRepository, params, callback);
        this.articleHolder = kbRepository;
        this.articleId = articleId;
        this.feedbackKey = feedbackKey;
        this.feedbackFields = feedbackFields;
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public final void run() {

        super.run();
        if(exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.articleFeedback(articleId,feedbackKey,articleHolder.mapToJson(feedbackFields),params,authToken).enqueue(new FeedbackPostHandler(this));

    }
}
