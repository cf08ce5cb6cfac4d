/*
 * Holds configuration values that Gson fills from matching JSON keys; when a key is absent, its
 * field keeps its default of false or an empty string.
 */
package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDConfig {
    @SerializedName("isDefaultBotPresent")
    var isDefaultBotPresent : Boolean = false

    @SerializedName("integOrgType")
    var integOrgType : String = ""

    @SerializedName("appId")
    var appId : String = ""

    @SerializedName("integOrgId")
    var integOrgId : String = ""

    @SerializedName("universalLink")
    var universalLink : String = ""

}
