/*
 * Gson model that pairs a message text with the Language it is written in.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class EndMessage {
    @SerializedName("language")
    var language: Language = Language()

    @SerializedName("value")
    var value: String = ""

}
