package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTopicTag {

    @SerializedName("name")
    var name: String? = null
}
