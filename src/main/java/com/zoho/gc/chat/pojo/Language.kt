/*
 * Gson model of a language, given as a code and a display name.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class Language {
    @SerializedName("code")
    var code: String = ""

    @SerializedName("displayName")
    var displayName: String = ""
}
