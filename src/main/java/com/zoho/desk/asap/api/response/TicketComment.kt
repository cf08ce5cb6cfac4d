package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketComment {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("commentedTime")
    var commentedTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("isPublic")
    var isPublic: Boolean = false

    @SerializedName("commenter")
    var commenter: ASAPUser? = null

    @SerializedName("attachments")
    var attachments: ArrayList<ASAPAttachment>? = null
}
