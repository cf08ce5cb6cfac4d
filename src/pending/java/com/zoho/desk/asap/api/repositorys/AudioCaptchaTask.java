package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Base run errors go to the constructor's first callback. audioCaptchaCallback is kept separately.
 */
public final class AudioCaptchaTask extends BaseRequestTask {
    public final ZDPortalCallback.AudioCaptchaCallback audioCaptchaCallback;

    public AudioCaptchaTask(TicketRepository repository, HashMap params, ZDPortalCallback.AudioCaptchaCallback callback, ZDPortalCallback.AudioCaptchaCallback audioCaptchaCallback) {
        super(repository, params, callback);
        this.audioCaptchaCallback = audioCaptchaCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // Unlike the other tasks, no authToken is passed here.
        DeskBaseAPIRepository.networkInterface.generateAudioCaptcha(params).enqueue(new AudioCaptchaAdapter(this));
    }
}
