/*
 * Holds one community category as Gson reads it from JSON, with each property bound to the key in
 * its SerializedName. Keys missing from the JSON keep the initial values, so id stays "-1", counts
 * stay 0 and text fields stay empty.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName

class CommunityCategoryEntity {

    @SerializedName("id")
    var id : String = "-1"

    @SerializedName("rowId")
    var rowId : Int = 0

    @SerializedName("name")
    var name : String = ""

    @SerializedName("description")
    var description : String = ""

    /**
     * Stays null when the JSON has no parentCategoryId key.
     */
    @SerializedName("parentCategoryId")
    var parentCategoryId : String? = null

    @SerializedName("followersCount")
    var followersCount : Int = 0

    @SerializedName("isFollowing")
    var isFollowing = false

    @SerializedName("isLocked")
    var isLocked : Boolean = false

    @SerializedName("permissions")
    var permissions: List<String>? = null

    @SerializedName("photoUrl")
    var photoUrl : String = ""

    @SerializedName("commentCount")
    var commentCount : Int = 0

    @SerializedName("postCount")
    var postCount : Int = 0

    @SerializedName("subForumCount")
    var subForumCount : Int = 0
}
