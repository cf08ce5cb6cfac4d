/*
 * Requests a new image captcha once the base run leaves no exception, and ImageCaptchaHandler is
 * given this task to report the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CaptchaTask extends BaseRequestTask {

    public final ZDPortalCallback.ImageCaptchaCallback captchaCallback;

    public CaptchaTask(TicketRepository ticketHolder, HashMap params, ZDPortalCallback.ImageCaptchaCallback callback, ZDPortalCallback.ImageCaptchaCallback captchaCallback) {
        super(ticketHolder, params, callback);
        this.captchaCallback = captchaCallback;
    }

    @Override
    public final void run() {

        super.run();

        if(exception != null) {
            return;
        }

        // Only params are passed here, and no auth token is sent with this request.
        DeskBaseAPIRepository.networkInterface.generateImageCaptcha(params).enqueue(new ImageCaptchaHandler(this));

    }
}
