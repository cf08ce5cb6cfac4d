package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import okhttp3.ResponseBody;

/**
 * Relays the outcome of posting article feedback to the owning task's feedback callback.
 */
public final class FeedbackPostHandler extends NetworkCallback {

    public final ArticleFeedbackTask task;

    public FeedbackPostHandler(ArticleFeedbackTask articleFeedbackTask) {
        this.task = articleFeedbackTask;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.feedbackCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // The callback takes no arguments; this cast fails, with ClassCastException, only on
        // another response type.
        ResponseBody response = (ResponseBody) o;
        this.task.feedbackCallback.onFeedbackPosted();
    }
}
