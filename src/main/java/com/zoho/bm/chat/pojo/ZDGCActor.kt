package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

/**
 * All fields default to an empty string, so unset values are empty rather than null.
 */
class ZDGCActor {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("service")
    var service: String = ""

    @SerializedName("photoUrl")
    var photoUrl: String = ""
}
