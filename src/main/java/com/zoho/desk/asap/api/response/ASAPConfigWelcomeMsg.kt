/*
 * Default greeting and intro texts read by Gson; ASAPConfiguration exposes both.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPConfigWelcomeMsg{
    @SerializedName("greetingMessage")
    var greetingMessage: String? = null
    @SerializedName("introMessage")
    var introMessage: String? = null
}
