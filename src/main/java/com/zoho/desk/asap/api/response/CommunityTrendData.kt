/*
 * Holds one point in a trend series: a date and its count, both kept as raw strings.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTrendData {

    @SerializedName("date")
    var date: String? = null

    @SerializedName("count")
    var count: String? = null
}
