/*
 * Gson model of a ticket resolution: its content, who last modified it and when, all nullable.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketResolution {

    @SerializedName("content")
    var content: String? = null

    @SerializedName("modifiedBy")
    var modifiedBy: ASAPUser? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null
}
