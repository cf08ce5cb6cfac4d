package com.zoho.desk.asap.kb.entities

import com.zoho.desk.asap.api.response.ASAPUser

import k5.b_2

open class KBArticleBaseEntity {
    @b_2("id")
    var id: String? = ""

    @b_2("rowId")
    var rowId: Int = 0

    @b_2("title")
    var title: String? = null

    @b_2("answer")
    var answer: String? = null

    @b_2("summary")
    var summary: String? = null

    @b_2("categoryId")
    var categoryId: String? = null

    @b_2("categoryName")
    var categoryName: String? = null

    @b_2("createdTime")
    var createdTime: String? = null

    @b_2("modifiedTime")
    var modifiedTime: String? = null

    @b_2("rootCategoryId")
    var rootCategoryId: String? = null

    @b_2("webUrl")
    var webUrl: String? = null

    @b_2("likeCount")
    var likeCount: Int = 0

    @b_2("dislikeCount")
    var dislikeCount: Int = 0

    @b_2("author")
    var author: ASAPUser? = null

    @b_2("tags")
    var tags: MutableList<String>? = null

    @b_2("locale")
    var locale: String? = null

    @b_2("permalink")
    var permalink: String? = null

    @b_2("myVote")
    var myVote: String? = null
        private set

    @b_2("likeOrDislike")
    var likeOrDislike: Int = 0
        // Updated from myVote whenever a vote is present
        get() {
            if ("liked" == this.myVote) {
                field = 1
            } else if ("disliked" == this.myVote) {
                field = 2
            }
            return field
        }
}
