/*
 * Describes one locale the help center offers, with its code, display names, type and status as
 * nullable strings that Gson fills from JSON keys of the same names.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class HCPrefActiveLocale {

    @SerializedName("locale")
    var locale: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("i18nLocaleName")
    var i18nLocaleName: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("status")
    var status: String? = null
}
