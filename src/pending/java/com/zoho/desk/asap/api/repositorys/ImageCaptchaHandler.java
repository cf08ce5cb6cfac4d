package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;

/**
 * Relays an image-captcha response or error to the owning task's captcha callback.
 */
public final class ImageCaptchaHandler extends NetworkCallback {

    public final CaptchaTask task;

    public ImageCaptchaHandler(CaptchaTask captchaTask) {
        this.task = captchaTask;
    }

    @Override // network.NetworkCallback
    public final void onFailure(ZDPortalException e) {
        this.task.captchaCallback.onException(e);
    }

    @Override // network.NetworkCallback
    public final void onSuccess(Object o) {
        // Null is forwarded unchanged; any other type throws ClassCastException.
        ASAPImageCaptcha aSAPImageCaptcha = (ASAPImageCaptcha) o;
        this.task.captchaCallback.onImageCaptchaDownloaded(aSAPImageCaptcha);
    }
}
