package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * Routes an AttachmentDeleteTask reply to deleteCallback, and failures go to onException.
 */
public final class AttachmentDeleteHandler extends NetworkCallback {

    public final AttachmentDeleteTask holder;
    public AttachmentDeleteHandler(AttachmentDeleteTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.deleteCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // onAttachmentDeleted takes no arguments, so the body only has to be an okhttp3.ResponseBody.
        okhttp3.ResponseBody response = (okhttp3.ResponseBody) d;
        holder.deleteCallback.onAttachmentDeleted();
    }
}
