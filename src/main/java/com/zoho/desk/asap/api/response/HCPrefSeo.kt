/*
 * Holds SEO settings read from JSON: isEnabled falls back to false when absent, while the keyword,
 * description and title stay null.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class HCPrefSeo {

    @SerializedName("isEnabled")
    var isEnabled: Boolean = false

    @SerializedName("metaKeyWord")
    var metaKeyWord: String? = null

    @SerializedName("metaDescription")
    var metaDescription: String? = null

    @SerializedName("title")
    var title: String? = null
}
