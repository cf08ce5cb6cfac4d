/*
 * Maps a language code and display name through Gson; equality compares both.
 */
package com.zoho.desk.conversation.pojo

import com.google.gson.annotations.SerializedName

data class ZDLanguage(
    @SerializedName("code")
    var code: String,
    @SerializedName("displayName")
    var displayName: String
)
