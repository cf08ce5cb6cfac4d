package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class Department {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nameInCustomerPortal")
    var nameInCustomerPortal: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("photoURL")
    var photoURL: String? = null
}
