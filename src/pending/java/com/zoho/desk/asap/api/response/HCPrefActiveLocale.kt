package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Every field is a nullable string, including status, so comparisons should be null-safe.
 */
class HCPrefActiveLocale {

    @b_2("locale")
    var locale: String? = null

    @b_2("name")
    var name: String? = null

    @b_2("i18nLocaleName")
    var i18nLocaleName: String? = null

    @b_2("type")
    var type: String? = null

    @b_2("status")
    var status: String? = null
}
