/*
 * Gson model of one account with mapping type, id and name, each starting as an empty string.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPAccount {
    @SerializedName("mappingType")
    val mappingType: String = ""

    @SerializedName("id")
    val id: String = ""

    @SerializedName("accountName")
    val accountName: String = ""

}
