package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class LayoutRulesList {

    @SerializedName("data")
    var data: ArrayList<LayoutRule> = arrayListOf()
}
