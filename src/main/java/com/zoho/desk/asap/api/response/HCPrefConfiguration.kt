/*
 * Groups the analytics and SEO settings objects; each stays null when its JSON key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class HCPrefConfiguration {

    @SerializedName("googleAnalytics")
    var googleAnalytics: HCPrefGoogleAnalytics? = null

    @SerializedName("seo")
    var seo: HCPrefSeo? = null
}
