/*
 * Holds two date-based series, one for posts and one for comments; each is null if the JSON omits
 * it.
 */
package com.zoho.desk.asap.api.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class CommunityTrend {

    /**
     * The JSON key is postTrend while the property is named topicTrend; changing the annotation
     * value would stop this field from being filled.
     */
    @SerializedName("postTrend")
    var topicTrend:ArrayList<CommunityTrendData>? = null

    @SerializedName("commentTrend")
    var commentTrend:ArrayList<CommunityTrendData>? = null
}
