package com.zoho.desk.conversation.pojo

import json.JsonKey

/**
 * Equality covers both code and displayName, and neither has a default.
 */
data class ZDLanguage(
    @JsonKey("code")
    var code: String,
    @JsonKey("displayName")
    var displayName: String
)
