/*
 * Gson model of the app configuration: identity, bot appearance, privacy settings, welcome
 * messages, module list, chat config and department. Nested objects stay null when the response
 * omits them.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPConfigASAPApp {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * The Kotlin name uses a different spelling while the JSON key stays "botAppearence"; renaming
     * must keep the annotation value.
     */
    @SerializedName("botAppearence")
    var botAppearance: ASAPConfigBotAppearance? = null

    @SerializedName("mobilePrivacySettings")
    var mobilePrivacySettings: ASAPConfigMobilePrivacySettings? = null

    @SerializedName("defaultWelcomeMessages")
    var defaultWelcomeMessages: ASAPConfigWelcomeMsg? = null

    @SerializedName("modules")
    var modules: List<ASAPConfigModule>? = null

    @SerializedName("asapMobileChatConfig")
    var asapMobileChatConfig: ASAPSalesIQChatConfig? = null

    @SerializedName("departmentId")
    var departmentId: String? = null
}
