package com.zoho.desk.asap.api.response

import k5.b_2

class ArticleCommentsList {

    /**
     * Never null; an empty list means no comments rather than a missing value.
     */
    @b_2("data")
    val data = arrayListOf<ArticleComment>()

}
