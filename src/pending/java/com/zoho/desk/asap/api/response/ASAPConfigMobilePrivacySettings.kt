package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * isAnonymousEnabled defaults to true, isJWTEnabled to false, and both client strings to null.
 */
class ASAPConfigMobilePrivacySettings {
    @b_2("isAnonymousEnabled")
    var isAnonymousEnabled = true

    @b_2("clientId")
    var clientId:String? = null

    @b_2("clientSecret")
    var clientSecret:String? = null

    @b_2("isJWTEnabled")
    var isJWTEnabled: Boolean = false
}
