package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to an empty string when unset.
 */
class ZDGCInfoAction {
    @SerializedName("action")
    var action : String = ""

    @SerializedName("executeOn")
    var executeOn : String = ""

    @SerializedName("message")
    var message : String = ""

}
