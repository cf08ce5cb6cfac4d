package com.zoho.desk.conversation.pojo

import com.google.gson.annotations.SerializedName

class ZDAttachment {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("size")
    var size: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("url")
    var url: String = ""
}
