package com.zoho.desk.asap.api.repositorys;

import app.util3.AbstractEncoder;
import com.zoho.desk.asap.api.ZDPortalException;
import model.EmptyResponse;

/**
 * Relays the outcome of posting article feedback to the owning task's feedback callback.
 */
public final class FeedbackPostHandler extends AbstractEncoder {

    public final ArticleFeedbackTask task;

    public FeedbackPostHandler(ArticleFeedbackTask articleFeedbackTask) {
        this.task = articleFeedbackTask;
    }

    @Override // app.util3.AbstractEncoder
    public final void onFailure(ZDPortalException e) {
        this.task.feedbackCallback.onException(e);
    }

    @Override // app.util3.AbstractEncoder
    public final void onSuccess(Object o) {
        // The callback takes no arguments; this cast fails, with ClassCastException, only on
        // another response type.
        EmptyResponse response = (EmptyResponse) o;
        this.task.feedbackCallback.onFeedbackPosted();
    }
}
