package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class KBCategory {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("translatedName")
    var translatedName: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("parentCategoryId")
    var parentCategoryId: String? = null

    @SerializedName("rootCategoryId")
    var rootCategoryId: String? = null

    @SerializedName("position")
    var position: String? = null

    @SerializedName("sectionsCount")
    var sectionsCount: String? = null

    @SerializedName("articlesCount")
    var articlesCount: String? = null

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @SerializedName("permalink")
    var permalink: String? = null

    @SerializedName("locale")
    var locale: String? = null

    @SerializedName("child")
    var child: ArrayList<KBCategory>? = null
}
