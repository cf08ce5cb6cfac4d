package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketThread {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("ticketId")
    var ticketId: String? = null

    @SerializedName("rowId")
    var rowId: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("direction")
    var direction: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("isDraft")
    var isDraft: Boolean = false

    @SerializedName("showing")
    var showing: Boolean = false

    @SerializedName("author")
    var author: ASAPUser? = null

    @SerializedName("attachments")
    var attachments: ArrayList<ASAPAttachment>? = null
}
