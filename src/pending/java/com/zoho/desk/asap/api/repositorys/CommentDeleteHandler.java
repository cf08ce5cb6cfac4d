package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import okhttp3.ResponseBody;

/**
 * Relays a comment-delete outcome to the owning task's delete callback.
 */
public final class CommentDeleteHandler extends NetworkCallback {

    public final CommentDeleteTask task;

    public CommentDeleteHandler(CommentDeleteTask commentDeleteTask) {
        this.task = commentDeleteTask;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.deleteCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // The empty body is only type-checked; any other type throws ClassCastException before the
        // callback runs.
        ResponseBody response = (ResponseBody) o;
        this.task.deleteCallback.onCommentDeleted();
    }
}
