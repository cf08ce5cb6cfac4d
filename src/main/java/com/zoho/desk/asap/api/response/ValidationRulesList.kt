package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ValidationRulesList {

    @SerializedName("data")
    var data: ArrayList<ValidationRule> = arrayListOf()
}
