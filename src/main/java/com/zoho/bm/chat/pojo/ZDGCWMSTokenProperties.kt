/*
 * Wraps the JSON user object in a UserDetails, which starts empty rather than null.
 */
package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCWMSTokenProperties {

    @SerializedName("user")
    var user : UserDetails = UserDetails()

}
