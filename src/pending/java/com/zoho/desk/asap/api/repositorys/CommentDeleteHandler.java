package com.zoho.desk.asap.api.repositorys;

import app.util3.AbstractEncoder;
import com.zoho.desk.asap.api.ZDPortalException;
import model.EmptyResponse;

/**
 * Relays a comment-delete outcome to the owning task's delete callback.
 */
public final class CommentDeleteHandler extends AbstractEncoder {

    public final CommentDeleteTask task;

    public CommentDeleteHandler(CommentDeleteTask commentDeleteTask) {
        this.task = commentDeleteTask;
    }

    @Override // app.util3.AbstractEncoder
    public final void onFailure(ZDPortalException e) {
        this.task.deleteCallback.onException(e);
    }

    @Override // app.util3.AbstractEncoder
    public final void onSuccess(Object o) {
        // The empty body is only type-checked; any other type throws ClassCastException before the
        // callback runs.
        EmptyResponse response = (EmptyResponse) o;
        this.task.deleteCallback.onCommentDeleted();
    }
}
