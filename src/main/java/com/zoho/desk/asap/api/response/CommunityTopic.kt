package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTopic {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("categoryId")
    var categoryId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("creator")
    var creator: ASAPUser? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("latestCommentTime")
    var latestCommentTime: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("viewCount")
    var viewCount: String? = null

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("notifyMe")
    var notifyMe: Boolean = false

    @SerializedName("isDraft")
    var isDraft: Boolean = false

    @SerializedName("tag")
    var tag: ArrayList<CommunityTopicTag>? = null

    @SerializedName("attachments")
    var attachments: ArrayList<ASAPAttachment>? = null

    @SerializedName("ticket")
    var ticket: CommunityTopicTicketMeta? = null

    @SerializedName("permalink")
    var permalink: String? = null

    @SerializedName("webUrl")
    var webUrl: String? = null
}
