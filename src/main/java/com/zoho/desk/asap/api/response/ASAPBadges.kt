/*
 * Gson wrapper holding a mutable badge list under "data", empty by default.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPBadges {
    @SerializedName("data")
    var data: ArrayList<ASAPBadge> = arrayListOf()
}
