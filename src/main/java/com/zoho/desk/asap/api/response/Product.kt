package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("productName")
    var productName: String? = null
}
