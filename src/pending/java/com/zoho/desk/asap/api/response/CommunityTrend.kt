package com.zoho.desk.asap.api.response

import java.util.ArrayList

import k5.b_2

class CommunityTrend {

    /**
     * The property is named topicTrend, but its annotation string is "postTrend"; search for both
     * when tracing it.
     */
    @b_2("postTrend")
    var topicTrend:ArrayList<CommunityTrendData>? = null

    @b_2("commentTrend")
    var commentTrend:ArrayList<CommunityTrendData>? = null
}
