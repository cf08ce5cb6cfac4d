/*
 * Plain model of a knowledge-base article that Gson fills from JSON keys named like each field;
 * numeric counts default to 0, and likeOrDislike is derived from myVote when read.
 */
package com.zoho.desk.asap.kb.entities

import com.zoho.desk.asap.api.response.ASAPUser

import com.google.gson.annotations.SerializedName

open class KBArticleBaseEntity {
    @SerializedName("id")
    var id: String? = ""

    @SerializedName("rowId")
    var rowId: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("answer")
    var answer: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("categoryId")
    var categoryId: String? = null

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("rootCategoryId")
    var rootCategoryId: String? = null

    @SerializedName("webUrl")
    var webUrl: String? = null

    @SerializedName("likeCount")
    var likeCount: Int = 0

    @SerializedName("dislikeCount")
    var dislikeCount: Int = 0

    @SerializedName("author")
    var author: ASAPUser? = null

    @SerializedName("tags")
    var tags: MutableList<String>? = null

    @SerializedName("locale")
    var locale: String? = null

    @SerializedName("permalink")
    var permalink: String? = null

    @SerializedName("myVote")
    var myVote: String? = null
        /**
         * The private setter leaves Gson, which writes fields directly, as the only way shown to
         * set the vote.
         */
        private set

    @SerializedName("likeOrDislike")
    var likeOrDislike: Int = 0
        // Updated from myVote whenever a vote is present
        get() {
            // Example: myVote "liked" yields 1 and "disliked" yields 2; any other value, including
            // null, returns the stored field, which is 0 unless JSON set it.
            if ("liked" == this.myVote) {
                field = 1
            } else if ("disliked" == this.myVote) {
                field = 2
            }
            return field
        }
}
