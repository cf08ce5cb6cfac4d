package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class KBArticle {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("answer")
    var answer: String? = null

    @SerializedName("categoryId")
    var categoryId: String? = null

    @SerializedName("category")
    var category: KBCategory? = null

    @SerializedName("rootCategoryId")
    var rootCategoryId: String? = null

    @SerializedName("locale")
    var locale: String? = null

    @SerializedName("permalink")
    var permalink: String? = null

    @SerializedName("webUrl")
    var webUrl: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("dislikeCount")
    var dislikeCount: String? = null

    @SerializedName("viewCount")
    var viewCount: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("myVote")
    var myVote: String? = null

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("author")
    var author: ASAPUser? = null

    @SerializedName("tags")
    var tags: ArrayList<String>? = null

    @SerializedName("attachments")
    var attachments: ArrayList<ASAPAttachment>? = null
}
