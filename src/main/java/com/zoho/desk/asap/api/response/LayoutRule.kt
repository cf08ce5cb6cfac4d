package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class LayoutRule {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("fieldName")
    var fieldName: String? = null

    @SerializedName("fieldConditions")
    var fieldConditions: ArrayList<JsonObject>? = null

    @SerializedName("actions")
    var actions: LayoutRuleAction? = null
}
