package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class TicketConversation {

    @SerializedName("data")
    var data: ArrayList<JsonObject> = arrayListOf()
}
