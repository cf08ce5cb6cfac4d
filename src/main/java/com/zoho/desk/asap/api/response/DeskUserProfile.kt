package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class DeskUserProfile {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("emailId")
    var emailId: String? = null

    @SerializedName("fullName")
    var fullName: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("photoURL")
    var photoURL: String? = null

    @SerializedName("timeZone")
    var timeZone: String? = null

    @SerializedName("langCode")
    var langCode: String? = null

    @SerializedName("message")
    var message: String? = null
}
