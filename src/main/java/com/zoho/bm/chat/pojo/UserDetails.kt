/*
 * Gson maps the JSON keys wmsId and wmsToken onto these strings.
 */
package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

class UserDetails {
    @SerializedName("wmsId")
    var wmsId: String = ""

    @SerializedName("wmsToken")
    var wmsToken: String = ""
}
