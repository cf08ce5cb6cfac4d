/*
 * Gson model of one chat message, which links an actor, an optional attachment and a list of
 * ZDGCMeta name-value pairs. Layout, action, text, info and externalInfo stay as raw JsonObject
 * trees, so whoever consumes them must know their shape.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ZDGCChat {
    /**
     * This is the only nullable field, and it is null when the message has no attachment.
     */
    @SerializedName("attachment")
    var attachment: ZDGCAttachment? = null

    @SerializedName("index")
    var index: Long = 0

    @SerializedName("showLoading")
    var showLoading: Boolean = false

    @SerializedName("layout")
    var layout: JsonObject = JsonObject()

    @SerializedName("action")
    var action: JsonObject = JsonObject()

    @SerializedName("text")
    var text: JsonObject = JsonObject()

    @SerializedName("info")
    var info: JsonObject = JsonObject()

    /**
     * Here the Kotlin names differ from the JSON keys, which are id and displayMessage.
     */
    @SerializedName("id")
    var messageId: String = ""

    @SerializedName("displayMessage")
    var message: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("actor")
    var actor: ZDGCActor = ZDGCActor()

    @SerializedName("type")
    var type: String = ""

    @SerializedName("direction")
    var direction: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("meta")
    var meta: ArrayList<ZDGCMeta> = arrayListOf()

    @SerializedName("externalInfo")
    var externalInfo: JsonObject = JsonObject()
}
