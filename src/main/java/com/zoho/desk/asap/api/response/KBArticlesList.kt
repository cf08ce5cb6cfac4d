package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class KBArticlesList {

    @SerializedName("data")
    var data: ArrayList<KBArticle> = arrayListOf()
}
