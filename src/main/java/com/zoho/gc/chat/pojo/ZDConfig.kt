/*
 * Gson model of integration settings. When a key is missing from the JSON, its field keeps the
 * default of false or an empty string.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDConfig {

    @SerializedName("isDefaultBotPresent")
    var isDefaultBotPresent: Boolean = false

    @SerializedName("integOrgType")
    var integOrgType: String = ""

    @SerializedName("appId")
    var appId: String = ""

    @SerializedName("integOrgId")
    var integOrgId: String = ""

    @SerializedName("universalLink")
    var universalLink: String = ""
}
