package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * data starts empty and is mutable, so callers may replace the list.
 */
class ASAPBadges {
    @b_2("data")
    var data: ArrayList<ASAPBadge> = arrayListOf()
}
