/*
 * Holds analytics settings that Gson fills into private fields by reflection; the class declares
 * no accessors for them, and isEnabled defaults to false when absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class HCPrefGoogleAnalytics {

    @SerializedName("trackerId")
    private var trackerId: String? = null

    @SerializedName("analyticsType")
    private var analyticsType: String? = null

    @SerializedName("domainName")
    private var domainName: String? = null

    @SerializedName("isEnabled")
    private var isEnabled: Boolean = false
}
