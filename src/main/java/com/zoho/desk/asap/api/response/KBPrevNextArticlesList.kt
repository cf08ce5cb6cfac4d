/*
 * Holds the articles before and after the current one as two lists; each list is empty rather than
 * null when its key is missing.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class KBPrevNextArticlesList {

    @SerializedName("previousArticles")
    var previousArticles = arrayListOf<KBArticle>()

    @SerializedName("nextArticles")
    var nextArticles = arrayListOf<KBArticle>()
}
