package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

/**
 * Name and value are both kept as strings and default to empty.
 */
class ZDGCMeta {

    @SerializedName("name")
    var name : String = ""

    @SerializedName("value")
    var value : String = ""

}
