package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class DeskUserProfileWrapper {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("userDetails")
    var userDetails: DeskUserProfile? = null
}
