package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketTemplate {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("templateName")
    var templateName: String? = null

    @SerializedName("departmentId")
    var departmentId: String? = null

    @SerializedName("layoutId")
    var layoutId: String? = null
}
