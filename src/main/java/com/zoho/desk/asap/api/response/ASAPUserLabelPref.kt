/*
 * Holds label styling read from JSON: the text colour, background colour and shape are kept as raw
 * strings and stay null when absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPUserLabelPref {

    @SerializedName("textColor")
    var textColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("shape")
    var shape: String? = null
}
