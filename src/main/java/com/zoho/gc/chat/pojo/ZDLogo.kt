/*
 * Gson model of a logo, holding its type and value as strings.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDLogo{

    @SerializedName("type")
    var  type : String = ""

    @SerializedName("value")
    var value : String = ""
}
