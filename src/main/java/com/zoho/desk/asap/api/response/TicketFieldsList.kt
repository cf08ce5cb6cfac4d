package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketFieldsList {

    @SerializedName("data")
    var data: ArrayList<TicketField> = arrayListOf()
}
