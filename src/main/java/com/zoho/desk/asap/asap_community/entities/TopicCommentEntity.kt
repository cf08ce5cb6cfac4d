/*
 * Holds one topic comment as Gson binds it from JSON, with each property tied to the key in its
 * SerializedName and replies parsed as a nested list.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser

class TopicCommentEntity {
    /**
     * The empty constructor gives Gson a no-arg constructor, so initial values such as the empty
     * replies list are set before the JSON keys are read.
     */
    constructor() {}

    @SerializedName("id")
    var id: String? = null

    @SerializedName("rowId")
    var rowId: Int = 0

    @SerializedName("topicId")
    var topicId: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("contentLoaded")
    var contentLoaded = false

    @SerializedName("status")
    var status: String? = null

    @SerializedName("replies")
    var replies: List<CommunityTopicCommentEntity> = ArrayList()

    @SerializedName("creator")
    var creator: ASAPUser? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("attachments")
    var attachments: List<ASAPAttachment>? = null
}
