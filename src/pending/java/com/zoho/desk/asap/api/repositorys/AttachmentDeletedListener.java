package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * The result is ignored. Success calls onAttachmentDeleted and failure calls onException.
 */
public final class AttachmentDeletedListener extends NetworkCallback {

    public final CommunityAttachmentDeleteTask parent;

    public AttachmentDeletedListener(CommunityAttachmentDeleteTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        parent.deleteAttachmentCallback.onAttachmentDeleted();
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.deleteAttachmentCallback.onException(exception);
    }
}
