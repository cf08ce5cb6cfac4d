/*
 * Holds one article comment parsed by Gson; Gson writes values by reflection, so the val fields
 * and private setters still receive server values while other code can only read them.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ArticleComment {

    @SerializedName("commentedTime")
    val commentedTime: String = ""

    @SerializedName("commenter")
    var commenter: ASAPUser? = null
        private set

    @SerializedName("modifiedTime")
    val modifiedTime: String = ""

    @SerializedName("id")
    val id: String = ""

    @SerializedName("contentType")
    val contentType: String = ""

    @SerializedName("content")
    val content: String = ""

    @SerializedName("isPublic")
    var isPublic: Boolean = false
        private set
}
