/*
 * Contact record read by Gson; each field defaults to an empty string when its key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPContact {
    @SerializedName("email")
    val email : String = ""
    @SerializedName("photoUrl")
    val photoUrl: String = ""
    @SerializedName("id")
    val id : String = ""
    @SerializedName("name")
    val name : String = ""
}
