package com.zoho.desk.asap.api.response

import k5.b_2

class ASAPScoreBoard {

    @b_2("name")
    var name: String? = null

    @b_2("description")
    var description: String? = null

    /**
     * Points are stored as a string, so they must be parsed before any arithmetic or sorting by
     * value.
     */
    @b_2("pointsEarned")
    var pointsEarned: String? = null
}
