package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Both lists start empty and can be replaced as a whole, because they are var.
 */
class KBPrevNextArticlesList {

    @b_2("previousArticles")
    var previousArticles = arrayListOf<KBArticle>()

    @b_2("nextArticles")
    var nextArticles = arrayListOf<KBArticle>()
}
