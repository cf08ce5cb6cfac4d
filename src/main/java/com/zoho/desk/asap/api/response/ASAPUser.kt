package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPUser {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("photoURL")
    var photoURL: String? = null

    @SerializedName("type")
    var type: String? = null
}
