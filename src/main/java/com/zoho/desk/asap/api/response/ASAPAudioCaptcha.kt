/*
 * Gson wrapper that holds the audio captcha payload under the "data" key.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

data class ASAPAudioCaptcha(
    @SerializedName("data") val data: ASAPAudioCaptchaData,
)
