package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Either nested section can be null independently of the other.
 */
class HCPrefConfiguration {

    @b_2("googleAnalytics")
    var googleAnalytics: HCPrefGoogleAnalytics? = null

    @b_2("seo")
    var seo: HCPrefSeo? = null
}
