package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to an empty string.
 */
class ZDLogo {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("value")
    var value: String = ""

}
