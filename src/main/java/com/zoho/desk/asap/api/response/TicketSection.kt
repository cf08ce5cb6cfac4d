package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketSection {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("sectionName")
    var sectionName: String? = null

    @SerializedName("fields")
    var fields: ArrayList<TicketField> = arrayListOf()
}
