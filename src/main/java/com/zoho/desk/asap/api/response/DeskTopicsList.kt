package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class DeskTopicsList {

    @SerializedName("data")
    var data: ArrayList<CommunityTopic> = arrayListOf()

    @SerializedName("count")
    var count: String? = null
}
