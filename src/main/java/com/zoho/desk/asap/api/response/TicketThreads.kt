package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketThreads {

    @SerializedName("data")
    var data: ArrayList<TicketThread> = arrayListOf()
}
