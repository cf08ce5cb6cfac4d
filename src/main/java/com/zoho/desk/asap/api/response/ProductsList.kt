package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ProductsList {

    @SerializedName("data")
    var data: ArrayList<Product> = arrayListOf()
}
