package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ValidationRuleCondition {

    @SerializedName("fieldName")
    var fieldName: String? = null

    @SerializedName("condition")
    var condition: String? = null

    @SerializedName("value")
    var value: String? = null
}
