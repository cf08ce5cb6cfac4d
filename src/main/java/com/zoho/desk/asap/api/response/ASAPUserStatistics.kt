/*
 * Holds user statistics parsed by Gson: the three counts arrive as strings, while isFollowing
 * defaults to false, so a missing key reads as not following.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPUserStatistics {

    @SerializedName("postCount")
    var postCount: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("followersCount")
    var followersCount: String? = null

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false
}
