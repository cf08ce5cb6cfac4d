package com.zoho.desk.asap.api.response

import k5.b_2

class CommunityTrendsList {

    /**
     * Null until assigned; callers must handle a missing trend before reading either series.
     */
    @b_2("data")
    var data:CommunityTrend? = null
}
