package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Every field is nullable and starts null, so any may be absent.
 */
class TicketCaptchaInfo {

    @b_2("captchaURL")
    var captchaURL: String? = null

    @b_2("digest")
    var digest: String? = null

    @b_2("errorCode")
    var errorCode: String? = null

    @b_2("message")
    var message: String? = null
}
