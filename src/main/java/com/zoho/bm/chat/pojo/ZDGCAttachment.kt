package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCAttachment {

    /**
     * The size is held as a string, not a number. Parse it before doing arithmetic.
     */
    @SerializedName("size")
    var size: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("url")
    var url: String = ""
}
