package com.zoho.bm.chat.pojo

import com.google.gson.JsonObject
import com.zoho.gc.chat.pojo.ZDGCActor
import com.zoho.gc.chat.pojo.ZDGCAttachment
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Only attachment is nullable. Every other field starts with a non-null default.
 */
class ZDGCChat {
    @SerializedName("attachment")
    var attachment : ZDGCAttachment?=null

    /**
     * Defaults to 0 when no index has been set.
     */
    @SerializedName("index")
    var index : Long = 0


    @SerializedName("showLoading")
    var showLoading = false

    @SerializedName("layout")
    var layout : JsonObject = JsonObject()

    @SerializedName("action")
    var action : JsonObject = JsonObject()

    @SerializedName("text")
    var text : JsonObject = JsonObject()

    @SerializedName("info")
    var info : JsonObject = JsonObject()

    /**
     * The property name differs from the annotated key "id".
     */
    @SerializedName("id")
    var messageId: String = ""

    /**
     * The property name differs from the annotated key "displayMessage".
     */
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
