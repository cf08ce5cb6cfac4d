/*
 * Internal wrapper whose "data" key carries the image captcha payload.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

internal data class ASAPImageCaptcha(
    @SerializedName("data")
    val data: ASAPImageCaptchaData
)
