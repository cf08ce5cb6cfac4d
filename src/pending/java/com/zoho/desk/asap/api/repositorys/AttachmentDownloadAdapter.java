package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

public final class AttachmentDownloadAdapter extends NetworkCallback {
    public final ZDPortalCallback.DownloadAttachmentCallback callback;

    public AttachmentDownloadAdapter(ZDPortalCallback.DownloadAttachmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object response) {
        // A response of another type throws ClassCastException outside the try block.
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) response;
        // Any failure while reading the body becomes ZDPortalException 103 "Parse Exception", and
        // the original cause is dropped.
        try {
            this.callback.onAttachmentDownloaded(body.source().inputStream());
        } catch (Exception e) {
            this.callback.onException(new ZDPortalException(103, "Parse Exception"));
        }
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.callback.onException(e);
    }
}
