package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class LayoutRuleAction {

    @SerializedName("showFields")
    var showFields: ArrayList<String>? = null

    @SerializedName("showSections")
    var showSections: ArrayList<String>? = null

    @SerializedName("setMandatoryFields")
    var setMandatoryFields: ArrayList<String>? = null
}
