package com.zoho.desk.asap.kb.entities

import com.google.gson.annotations.SerializedName

/** A row of ArticleAttachments: an article's attachment as the portal lists it (its id is attachmentId). */
class KBArticleAttachmentEntity {
    var rowId: Int = 0
    var size: Long = 0
    var name: String? = null
    @SerializedName("id")
    var attachmentId: String? = null
    var articleId: String? = null
    var localeId: String? = null
}
