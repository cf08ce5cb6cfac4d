package com.zoho.desk.asap.api.response

import k5.b_2

class ASAPUserStatistics {

    /**
     * The counts are strings, so "9" sorts after "10"; parse them with toIntOrNull and handle
     * null.
     */
    @b_2("postCount")
    var postCount: String? = null

    @b_2("commentCount")
    var commentCount: String? = null

    @b_2("followersCount")
    var followersCount: String? = null

    @b_2("isFollowing")
    var isFollowing: Boolean = false
}
