package com.zoho.bm.chat.pojo

import java.util.Hashtable
import com.google.gson.annotations.SerializedName

class ZDGCMessage {
    @SerializedName("type")
    var type: String = ""

    /**
     * Hashtable rejects null keys and values with a NullPointerException.
     */
    @SerializedName("message")
    var message: Hashtable<String, Any> = Hashtable()

    @SerializedName("appId")
    var appId: String = ""
}
