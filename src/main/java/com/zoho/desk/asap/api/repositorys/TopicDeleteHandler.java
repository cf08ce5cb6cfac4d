package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * Routes a DeleteTopicTask reply to deleteCallback. onTopicDeleted takes no arguments, so the body is
 * not passed on.
 */
public final class TopicDeleteHandler extends NetworkCallback {

    public final DeleteTopicTask holder;

    public TopicDeleteHandler(DeleteTopicTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.deleteCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        okhttp3.ResponseBody response = (okhttp3.ResponseBody) d;
        holder.deleteCallback.onTopicDeleted();
    }
}
