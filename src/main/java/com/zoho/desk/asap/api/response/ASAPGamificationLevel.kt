package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPGamificationLevel {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("points")
    var points: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null
}
