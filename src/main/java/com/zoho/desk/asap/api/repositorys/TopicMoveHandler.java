package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * Routes a MoveTopicTask reply to moveCallback. onTopicMoved takes no arguments, so the body is not
 * passed on.
 */
public final class TopicMoveHandler extends NetworkCallback {

    public final MoveTopicTask holder;

    public TopicMoveHandler(MoveTopicTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.moveCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        okhttp3.ResponseBody response = (okhttp3.ResponseBody) d;
        holder.moveCallback.onTopicMoved();
    }
}
