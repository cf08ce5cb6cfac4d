/*
 * Wraps the JSON data array of community topic comments; the list is empty when the key is
 * missing.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class CommunityTopicComments {

    @SerializedName("data")
    val data = arrayListOf<CommunityTopicComment>()

}
