package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Both fields are non-null, and equality compares base64 and id together.
 */
data class ASAPAudioCaptchaData(
    @b_2("base64") val base64: String,
    @b_2("id") val id: String,
)
