/*
 * Gson model of one configured action, with its message and when it executes.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCInfoAction {
    @SerializedName("action")
    var action: String = ""

    @SerializedName("executeOn")
    var executeOn: String = ""

    @SerializedName("message")
    var message: String = ""
}
