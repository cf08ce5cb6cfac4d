/*
 * Gson model of the styles block in ZDGCInfo, holding flow ids, greeting texts, actions, the
 * welcome screen and the end options.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCInfoProperties {

    /**
     * These two are the only nullable fields, and they are null when the JSON omits them or sends
     * null.
     */
    @SerializedName("languageSelection")
    var languageSelection: String? = null

    @SerializedName("poweredBy")
    var poweredBy: String? = null

    @SerializedName("flowIds")
    var flowIds: ArrayList<String> = arrayListOf()

    @SerializedName("greetingMessage")
    var greetingMessage: String = ""

    @SerializedName("flowsChoiceDisplayMessage")
    var flowsChoiceDisplayMessage: String = ""

    @SerializedName("actions")
    var actions: ArrayList<ZDGCInfoAction> = arrayListOf()

    @SerializedName("welcomeScreen")
    var welcomeScreen: ZDWelcomeScreen = ZDWelcomeScreen()

    @SerializedName("endOptions")
    var endOptions: EndOptions = EndOptions()

}
