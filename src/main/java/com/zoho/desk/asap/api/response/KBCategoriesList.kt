package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class KBCategoriesList {

    @SerializedName("data")
    var data: ArrayList<KBCategory> = arrayListOf()
}
