package com.zoho.desk.conversation.pojo

import json.JsonKey

/**
 * Not Parcelable. Every field stays "" until set.
 */
class SelectedLanguage {
    @JsonKey("sessionId")
    var sessionId: String = ""

    @JsonKey("language")
    var language: String = ""

    @JsonKey("code")
    var code: String = ""

    @JsonKey("appId")
    var appId: String = ""
}
