package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * All fields are private with no accessors, so only code inside this class can read them.
 */
class HCPrefGoogleAnalytics {

    @b_2("trackerId")
    private var trackerId: String? = null

    @b_2("analyticsType")
    private var analyticsType: String? = null

    @b_2("domainName")
    private var domainName: String? = null

    @b_2("isEnabled")
    private var isEnabled: Boolean = false
}
