/*
 * Gson model of web app appearance: wallpaper and header logo urls, plus a tag flag that defaults
 * to false.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPConfigAppearance {
    @SerializedName("wallpaperUrl")
    var wallpaperUrl: String? = null

    @SerializedName("headerLogoUrl")
    var headerLogoUrl: String? = null

    @SerializedName("showZohoTag")
    var showZohoTag = false
}
