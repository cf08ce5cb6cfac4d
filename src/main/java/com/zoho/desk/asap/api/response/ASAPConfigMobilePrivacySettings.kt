/*
 * Gson model of mobile privacy settings. Anonymous access defaults to true and JWT to false, and
 * the client credentials are nullable.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPConfigMobilePrivacySettings {
    @SerializedName("isAnonymousEnabled")
    var isAnonymousEnabled = true

    @SerializedName("clientId")
    var clientId:String? = null

    @SerializedName("clientSecret")
    var clientSecret:String? = null

    @SerializedName("isJWTEnabled")
    var isJWTEnabled: Boolean = false
}
