/*
 * Holds a session's chosen language name and code with an appId for Gson mapping; absent JSON
 * fields stay empty.
 */
package com.zoho.desk.conversation.pojo

import com.google.gson.annotations.SerializedName

class SelectedLanguage {
    @SerializedName("sessionId")
    var sessionId: String = ""

    @SerializedName("language")
    var language: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("appId")
    var appId: String = ""
}
