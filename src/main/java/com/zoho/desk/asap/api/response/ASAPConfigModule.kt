/*
 * Gson model of one portal module: name, display name, tab properties and client list. Status
 * starts as true.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPConfigModule {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("status")
    var status = true

    @SerializedName("tabProperties")
    var tabProperties: ASAPModuleProps? = null

    @SerializedName("clients")
    var clients: List<String>? = null
}
