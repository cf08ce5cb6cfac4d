package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPBadge {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null
}
