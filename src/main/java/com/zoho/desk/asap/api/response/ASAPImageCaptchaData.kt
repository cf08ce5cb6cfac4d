/*
 * Captcha payload read by Gson: a background, an id and a string-to-string options map.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

internal data class ASAPImageCaptchaData(
    @SerializedName("background")
    val background: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("options")
    val options: HashMap<String, String>
)
