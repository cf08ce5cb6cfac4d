package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

/**
 * Routes a PushRegisterTask reply to registerCallback. onPushRegistered takes no arguments, so the body
 * is not passed on.
 */
public final class PushRegisterHandler extends NetworkCallback {

    public final PushRegisterTask holder;

    public PushRegisterHandler(PushRegisterTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.registerCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        okhttp3.ResponseBody response = (okhttp3.ResponseBody) d;
        holder.registerCallback.onPushRegistered();
    }
}
