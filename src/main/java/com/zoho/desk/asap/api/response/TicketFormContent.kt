package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketFormContent {

    @SerializedName("sections")
    var sections: ArrayList<TicketSection> = arrayListOf()
}
