/*
 * Gson model of one column in a ZDGCRow.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCColumn {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    /**
     * These are untyped maps, so Gson fills nested values with generic types and JSON numbers
     * arrive as Double.
     */
    @SerializedName("text")
    var text: HashMap<String, Any> = hashMapOf()

    @SerializedName("html")
    var html: HashMap<String, Any> = hashMapOf()

    @SerializedName("input")
    var input: HashMap<String, Any> = hashMapOf()
}
