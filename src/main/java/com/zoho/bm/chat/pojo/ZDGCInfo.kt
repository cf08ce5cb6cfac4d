package com.zoho.bm.chat.pojo

import com.zoho.desk.conversation.pojo.ZDLanguage
import com.google.gson.annotations.SerializedName

class ZDGCInfo {

    @SerializedName("serverUrl")
    var serverUrl:String = ""

    @SerializedName("name")
    var name : String = ""

    @SerializedName("description")
    var description : String = ""

    /**
     * The property name differs from the annotated key "styles".
     */
    @SerializedName("styles")
    var properties: ZDGCInfoProperties = ZDGCInfoProperties()

    @SerializedName("languages")
    var languages: List<ZDLanguage> = listOf()

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("defaultLanguage")
    lateinit var defaultLanguage: ZDLanguage
}
