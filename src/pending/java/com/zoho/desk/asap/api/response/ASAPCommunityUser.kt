package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Every field is a nullable string that defaults to null, including joiningTime, so callers must
 * null-check each value.
 */
class ASAPCommunityUser {

        @b_2("id")
        var id:String? = null

        @b_2("profileName")
        var profileName:String? = null

        @b_2("name")
        var name:String? = null

        @b_2("userType")
        var userType:String? = null

        @b_2("joiningTime")
        var joiningTime:String? = null

        @b_2("photoUrl")
        var photoUrl:String? = null

        @b_2("roleName")
        var roleName:String? = null

        @b_2("status")
        var status:String? = null
}
