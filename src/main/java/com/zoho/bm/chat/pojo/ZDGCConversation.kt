package com.zoho.bm.chat.pojo

import java.util.ArrayList
import java.util.Hashtable
import com.google.gson.annotations.SerializedName

class ZDGCConversation {

    @SerializedName("isHasMore")
    var isHasMore: Boolean = false

    /**
     * Hashtable throws NullPointerException on a null key or value. Defaults to an empty list.
     */
    @SerializedName("data")
    var data: ArrayList<Hashtable<String, Any>> = arrayListOf()
}
