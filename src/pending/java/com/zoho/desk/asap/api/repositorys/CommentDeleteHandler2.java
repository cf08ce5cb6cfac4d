package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import okhttp3.ResponseBody;
import network.NetworkCallback;

/**
 * Reports a topic comment deletion to the DeleteTopicComment task's deleteCallback.
 */
public final class CommentDeleteHandler2 extends NetworkCallback {

    public final DeleteTopicComment holder;

    public CommentDeleteHandler2(DeleteTopicComment holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        holder.deleteCallback.onException(e);
    }

    @Override
    public final void onSuccess(Object response) {
        // Only the type is checked. The response content is ignored, and success carries no data.
        ResponseBody deleteResponse = (ResponseBody) response;
        holder.deleteCallback.onCommentDeleted();
    }
}
