/*
 * Gson maps the capitalised JSON keys onto these fields. Every field has a default, so a missing
 * key leaves that field as an empty string.
 */
package com.zoho.accounts.externalportal.database

import com.google.gson.annotations.SerializedName

data class UserData(

    @SerializedName("ZUID")
    val zuid: String = "",

    @SerializedName("Email")
    val email: String = "",

    @SerializedName("Display_Name")
    val displayName: String = "",

    @SerializedName("First_Name")
    val firstName: String = "",

    @SerializedName("Last_Name")
    val lastName: String = ""

)
