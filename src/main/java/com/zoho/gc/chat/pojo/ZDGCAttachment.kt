/*
 * Gson model of one attachment, used by ZDGCChat and listed by ZDGCFile.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCAttachment {
    /**
     * Size is kept as a string, so callers must parse it before doing arithmetic.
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
