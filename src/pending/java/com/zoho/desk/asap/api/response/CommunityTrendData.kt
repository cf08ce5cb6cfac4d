package com.zoho.desk.asap.api.response

import k5.b_2

class CommunityTrendData {

    @b_2("date")
    var date: String? = null

    /**
     * The count is a string, so parse it before plotting or summing values across dates.
     */
    @b_2("count")
    var count: String? = null
}
