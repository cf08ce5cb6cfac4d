/*
 * Gson model of a chat session, with its ids, an optional user object and optional data entries.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Hashtable

class ZDGCSession {
    /**
     * Hashtable refuses null values, so a JSON null inside an entry makes deserialization throw.
     */
    @SerializedName("data")
    var data: ArrayList<Hashtable<String, Any>>? = null

    @SerializedName("user")
    var user: JsonObject? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("sessionId")
    var sessionId: String = ""

    @SerializedName("scopeId")
    var scopeId: String = ""

    @SerializedName("appId")
    var appId: String = ""


}
