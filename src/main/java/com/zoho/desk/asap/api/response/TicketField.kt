package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class TicketField {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("apiName")
    var apiName: String? = null

    @SerializedName("displayLabel")
    var displayLabel: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("defaultValue")
    var defaultValue: String? = null

    @SerializedName("maxLength")
    var maxLength: String? = null

    @SerializedName("isMandatory")
    var isMandatory: Boolean = false

    @SerializedName("isCustomField")
    var isCustomField: Boolean = false

    @SerializedName("isNested")
    var isNested: Boolean = false

    @SerializedName("isISD")
    var isISD: Boolean = false

    @SerializedName("toolTip")
    var toolTip: String? = null

    @SerializedName("toolTipType")
    var toolTipType: String? = null

    @SerializedName("allowedValues")
    var allowedValues: ArrayList<String>? = null

    @SerializedName("statusMapping")
    var statusMapping: ArrayList<JsonObject>? = null
}
