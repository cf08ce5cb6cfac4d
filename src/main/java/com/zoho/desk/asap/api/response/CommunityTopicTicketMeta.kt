package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTopicTicketMeta {

    @SerializedName("ticketId")
    var ticketId: String? = null

    @SerializedName("ticketNumber")
    var ticketNumber: String? = null
}
