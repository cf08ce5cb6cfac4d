package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Most fields are val with fixed initial values, so Kotlin callers can read them but never
 * reassign them.
 */
class ArticleComment {

    @b_2("commentedTime")
    val commentedTime: String = ""

    /**
     * The setter is private, so code outside this class can read commenter but never assign it; it
     * stays null until set inside.
     */
    @b_2("commenter")
    var commenter: ASAPUser? = null
        private set

    @b_2("modifiedTime")
    val modifiedTime: String = ""

    @b_2("id")
    val id: String = ""

    @b_2("contentType")
    val contentType: String = ""

    @b_2("content")
    val content: String = ""

    @b_2("isPublic")
    var isPublic: Boolean = false
        private set
}
