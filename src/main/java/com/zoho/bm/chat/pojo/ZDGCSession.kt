/*
 * Models a chat session as Gson reads it: string identifiers, the user as a raw JsonObject, and
 * data as a list of key-value tables whose values may be of any type.
 */
package com.zoho.bm.chat.pojo

import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Hashtable
import com.google.gson.annotations.SerializedName

class ZDGCSession {
    /**
     * Unlike the string fields, data and user start as null, so callers must check them.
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
