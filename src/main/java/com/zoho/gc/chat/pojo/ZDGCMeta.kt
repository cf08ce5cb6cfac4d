/*
 * Gson model of one name-value pair attached to a chat message.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCMeta {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("value")
    var value: String = ""
}
