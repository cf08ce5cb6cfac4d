/*
 * Wraps the data object that holds both trend series; it is null when the response has no data
 * key.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTrendsList {

    @SerializedName("data")
    var data:CommunityTrend? = null
}
