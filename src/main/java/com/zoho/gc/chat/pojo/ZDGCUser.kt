/*
 * Gson model of a chat user, holding its wmsId, id and type strings.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCUser {
    @SerializedName("wmsId")
    var wmsId : String = ""

    @SerializedName("id")
    var id : String = ""

    @SerializedName("type")
    var type : String = ""
}
