/*
 * Holds the two chat keys that Gson fills from JSON; either key stays null if the JSON leaves it
 * out.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPSalesIQChatConfig {

    @SerializedName("chatAppKey")
    var chatAppKey: String? = null

    @SerializedName("chatAccessKey")
    var chatAccessKey: String? = null
}
