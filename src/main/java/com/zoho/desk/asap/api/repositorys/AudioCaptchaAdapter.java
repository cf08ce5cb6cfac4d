/*
 * Delivers an audio captcha download result through the AudioCaptchaTask's audioCaptchaCallback.
 * Success casts the response to ASAPAudioCaptcha; failure forwards the ZDPortalException without
 * change.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha;

import network.NetworkCallback;

public final class AudioCaptchaAdapter extends NetworkCallback {
    public final AudioCaptchaTask task;

    public AudioCaptchaAdapter(AudioCaptchaTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        this.task.audioCaptchaCallback.onAudioCaptchaDownloaded((ASAPAudioCaptcha) response);
    }

    @Override
    public final void onFailure(ZDPortalException e) {
        this.task.audioCaptchaCallback.onException(e);
    }
}
