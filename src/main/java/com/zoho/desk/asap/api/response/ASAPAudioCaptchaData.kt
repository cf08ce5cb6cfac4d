/*
 * Gson model of an audio captcha: its base64-encoded content and its id.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

data class ASAPAudioCaptchaData(
    @SerializedName("base64") val base64: String,
    @SerializedName("id") val id: String,
)
