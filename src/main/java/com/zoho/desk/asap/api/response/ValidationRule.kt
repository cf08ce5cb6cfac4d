package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ValidationRule {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("fieldName")
    var fieldName: String? = null

    @SerializedName("conditions")
    var conditions: ArrayList<ValidationRuleCondition>? = null

    @SerializedName("action")
    var action: ValidationRuleAction? = null
}
