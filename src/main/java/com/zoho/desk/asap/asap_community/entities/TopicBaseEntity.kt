/*
 * Holds one community topic as Gson binds it from JSON, with each property mapped to the key named
 * in its SerializedName. The class is open so other classes can extend it. The nested creator,
 * tag, attachment and ticket values are parsed into the api response types. Absent keys leave the
 * id empty, flags false and other fields null.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta

open class TopicBaseEntity {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("rowId")
    var rowId: Int = 0

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("isSticky")
    var isSticky: Boolean = false

    @SerializedName("webUrl")
    var webUrl: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("isDraft")
    var isDraft: Boolean = false

    @SerializedName("creator")
    var creator: ASAPUser? = null

    @SerializedName("lastCommenter")
    var lastCommenter: ASAPUser? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("latestCommentTime")
    var latestCommentTime: String? = null

    /**
     * These counts are nullable strings rather than numbers, so callers must handle null and parse
     * the text before doing arithmetic.
     */
    @SerializedName("viewCount")
    var viewCount: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("categoryId")
    var categoryId: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("followersCount")
    var followersCount: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("notifyMe")
    var notifyMe: Boolean = false


    @SerializedName("tag")
    var tag: List<CommunityTopicTag>? = null

    /**
     * Kotlin infers Boolean from the false initial value, as it does for isVoted and isLocked.
     */
    @SerializedName("isFollowing")
    var isFollowing = false

    @SerializedName("isVoted")
    var isVoted = false


    @SerializedName("bestCommentId")
    var bestCommentId: String? = null

    @SerializedName("attachments")
    var attachments: List<ASAPAttachment>? = null

    @SerializedName("isLocked")
    var isLocked = false

    /**
     * This is bound to its own JSON key like the others, so it stays false unless that key is true
     * or code sets it.
     */
    @SerializedName("isDetailsFetched")
    var isDetailsFetched = false

    @SerializedName("ticket")
    var ticket: CommunityTopicTicketMeta? = null

}
