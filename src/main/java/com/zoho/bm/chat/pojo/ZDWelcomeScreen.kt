package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName

/**
 * Starts as an empty ZDLogo, so the property is never null before assignment.
 */
class ZDWelcomeScreen {
    @SerializedName("logo")
    var logo: ZDLogo = ZDLogo()

}
