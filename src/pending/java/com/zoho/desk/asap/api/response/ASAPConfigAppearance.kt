package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * showZohoTag defaults to false, and both URLs default to null.
 */
class ASAPConfigAppearance {
    @b_2("wallpaperUrl")
    var wallpaperUrl: String? = null

    @b_2("headerLogoUrl")
    var headerLogoUrl: String? = null

    @b_2("showZohoTag")
    var showZohoTag = false
}
