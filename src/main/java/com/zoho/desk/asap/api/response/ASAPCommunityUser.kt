/*
 * Gson model of a community user profile. Every field is a nullable String, so absent JSON keys
 * leave null. Values such as joiningTime and status arrive as raw text and are not parsed here.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPCommunityUser {

        @SerializedName("id")
        var id:String? = null

        @SerializedName("profileName")
        var profileName:String? = null

        @SerializedName("name")
        var name:String? = null

        @SerializedName("userType")
        var userType:String? = null

        @SerializedName("joiningTime")
        var joiningTime:String? = null

        @SerializedName("photoUrl")
        var photoUrl:String? = null

        @SerializedName("roleName")
        var roleName:String? = null

        @SerializedName("status")
        var status:String? = null
}
