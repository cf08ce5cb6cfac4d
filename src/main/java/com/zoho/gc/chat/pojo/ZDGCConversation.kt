/*
 * Gson model of one page of conversation entries, each an untyped map, where isHasMore flags that
 * more pages follow.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName
import java.util.Hashtable

class ZDGCConversation {

    @SerializedName("isHasMore")
    var isHasMore: Boolean = false

    @SerializedName("data")
    var data: ArrayList<Hashtable<String, Any>> = arrayListOf()

}
