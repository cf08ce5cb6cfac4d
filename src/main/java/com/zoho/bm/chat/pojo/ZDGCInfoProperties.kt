package com.zoho.bm.chat.pojo

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ZDGCInfoProperties {

    /**
     * Nullable, unlike the list and string fields below, which default to empty values.
     */
    @SerializedName("languageSelection")
    var languageSelection: String ?= null

    @SerializedName("poweredBy")
    var poweredBy : String ?= null

    @SerializedName("flowIds")
    var flowIds : ArrayList<String> = arrayListOf()

    @SerializedName("greetingMessage")
    var greetingMessage : String = ""

    @SerializedName("flowsChoiceDisplayMessage")
    var flowsChoiceDisplayMessage : String = ""

    @SerializedName("actions")
    var actions : ArrayList<ZDGCInfoAction> = arrayListOf()

    /**
     * Defaults to a fresh instance, so this is never null.
     */
    @SerializedName("welcomeScreen")
    var welcomeScreen: ZDWelcomeScreen = ZDWelcomeScreen()
}
