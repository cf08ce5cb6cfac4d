package com.zoho.desk.asap.asap_tickets.databinders

import android.util.Base64
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha
import java.io.File

/**
 * Audio captcha for the add-ticket form: keeps it in the binder, writes its sound to a file the
 * binder's player prepares, and hides the captcha loader; a failure only hides the loader.
 */
class AudioCaptchaFetchHandler(private val binder: AddEditTicketBinder) : ZDPortalCallback.AudioCaptchaCallback {

    override fun onAudioCaptchaDownloaded(audioCaptcha: ASAPAudioCaptcha) {
        binder.audioCaptcha = audioCaptcha
        val file = File(binder.context.cacheDir, "zdp_audio_captcha_${audioCaptcha.data.id}")
        file.writeBytes(Base64.decode(audioCaptcha.data.base64, Base64.DEFAULT))
        binder.audioPlayer.audioFile = file
        binder.audioPlayer.mediaPlayer?.apply {
            reset()
            setDataSource(file.path)
            prepareAsync()
        }
        binder.showHideCaptchaViews(false)
    }

    override fun onException(exception: ZDPortalException) {
        binder.showHideCaptchaViews(false)
    }
}
