package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketsList {

    @SerializedName("data")
    var data: ArrayList<Ticket> = arrayListOf()
}
