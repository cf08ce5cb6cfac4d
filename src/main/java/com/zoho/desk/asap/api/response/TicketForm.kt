package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class TicketForm {

    @SerializedName("form")
    var form: TicketFormContent? = null
}
