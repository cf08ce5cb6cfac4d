package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

/**
 * All fields default to empty strings, never null.
 */
class ZDGCUser {
    @SerializedName("wmsId")
    var wmsId: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""
}
