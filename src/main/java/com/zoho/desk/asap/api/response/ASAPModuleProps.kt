/*
 * Per-module tab properties read by Gson. ASAPConfiguration reads them only after checking that a
 * module is enabled, except isAgentTransfer, which defaults to false.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPModuleProps {
    @SerializedName("botId")
    var botId: String? = null

    @SerializedName("isAgentTransfer")
    var isAgentTransfer: Boolean = false

    @SerializedName("chatAccessKey")
    var chatAccessKey: String? = null

    @SerializedName("chatAppKey")
    var chatAppKey: String? = null


    @SerializedName("orgId")
    var orgId: String? = null
    @SerializedName("widgetId")
    var widgetId: String? = null

}
