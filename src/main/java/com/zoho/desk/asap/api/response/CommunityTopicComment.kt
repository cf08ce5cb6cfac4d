package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTopicComment {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("creator")
    var creator: ASAPUser? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("attachments")
    var attachments: ArrayList<ASAPAttachment>? = null
}
