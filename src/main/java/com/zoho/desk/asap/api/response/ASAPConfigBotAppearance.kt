/*
 * Gson holder for the bot's web app appearance, read from the key "webAppAppearence".
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPConfigBotAppearance {
    @SerializedName("webAppAppearence")
    var webAppAppearance: ASAPConfigAppearance? = null
}
