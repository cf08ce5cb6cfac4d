/*
 * Gson model of a welcome screen whose only field is its logo.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDWelcomeScreen{

    @SerializedName("logo")
    var logo : ZDLogo = ZDLogo()
}
