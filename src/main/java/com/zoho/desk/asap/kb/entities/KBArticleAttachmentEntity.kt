package com.zoho.desk.asap.kb.entities

class KBArticleAttachmentEntity {
    var articleId: String? = null
}
