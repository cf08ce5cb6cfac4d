package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Being a data class, equality and hashCode compare data.
 */
data class ASAPAudioCaptcha(
    @b_2("data") val data: ASAPAudioCaptchaData,
)
