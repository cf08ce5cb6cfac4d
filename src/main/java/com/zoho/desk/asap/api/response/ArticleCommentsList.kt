/*
 * Wraps the JSON data array of article comments; the list is empty when the key is missing.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ArticleCommentsList {

    @SerializedName("data")
    val data = arrayListOf<ArticleComment>()

}
