package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ValidationRuleAction {

    @SerializedName("alert")
    var alert: String? = null
}
