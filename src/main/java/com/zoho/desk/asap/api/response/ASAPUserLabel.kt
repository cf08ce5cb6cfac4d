/*
 * Gson model of a user label: a name, plus preferences preset to a fresh ASAPUserLabelPref.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPUserLabel {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("preferences")
    var preferences: ASAPUserLabelPref = ASAPUserLabelPref()
}
