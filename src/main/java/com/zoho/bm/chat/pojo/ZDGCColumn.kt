package com.zoho.bm.chat.pojo

import java.util.HashMap
import com.google.gson.annotations.SerializedName

class ZDGCColumn {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    /**
     * HashMap accepts null keys and values, unlike the Hashtable maps elsewhere.
     */
    @SerializedName("text")
    var text: HashMap<String, Any> = HashMap()

    @SerializedName("html")
    var html: HashMap<String, Any> = HashMap()

    @SerializedName("input")
    var input: HashMap<String, Any> = HashMap()
}
