/*
 * Gson model holding a captcha URL, digest, error code and message; each field stays null unless
 * its JSON key is present.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketCaptchaInfo {

    @SerializedName("captchaURL")
    var captchaURL: String? = null

    @SerializedName("digest")
    var digest: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("message")
    var message: String? = null
}
