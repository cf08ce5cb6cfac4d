/*
 * Gson model for an end action, its messages in several languages, and when the action runs.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class EndOptions {
    @SerializedName("action")
    var action: String = ""

    @SerializedName("message")
    var message: List<EndMessage> = listOf()

    @SerializedName("executeOn")
    var executeOn: String = ""

}
