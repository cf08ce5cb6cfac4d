package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * All three values are nullable strings with no default, so callers need their own fallback when
 * one is null.
 */
class ASAPUserLabelPref {

    @b_2("textColor")
    var textColor: String? = null

    @b_2("bgColor")
    var bgColor: String? = null

    @b_2("shape")
    var shape: String? = null
}
