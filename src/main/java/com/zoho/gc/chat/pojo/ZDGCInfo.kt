/*
 * Gson model of top-level chat info, with its languages and the style settings held in
 * ZDGCInfoProperties.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName
import com.zoho.desk.conversation.pojo.ZDLanguage

class ZDGCInfo {

    /**
     * This field has no default, so reading it before Gson or a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("defaultLanguage")
    lateinit var defaultLanguage: ZDLanguage

    @SerializedName("serverUrl")
    var serverUrl: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    /**
     * Filled from the JSON key styles.
     */
    @SerializedName("styles")
    var properties: ZDGCInfoProperties = ZDGCInfoProperties()

    @SerializedName("languages")
    var languages: List<ZDLanguage> = listOf()
}
