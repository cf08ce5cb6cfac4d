package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Every nested section defaults to null, so callers must check it is present before reading
 * appearance, privacy settings, welcome messages, modules or chat config.
 */
class ASAPConfigASAPApp {
    @b_2("id")
    var id: String? = null

    @b_2("name")
    var name: String? = null

    @b_2("botAppearence")
    var botAppearance: ASAPConfigBotAppearance? = null

    @b_2("mobilePrivacySettings")
    var mobilePrivacySettings: ASAPConfigMobilePrivacySettings? = null

    @b_2("defaultWelcomeMessages")
    var defaultWelcomeMessages: ASAPConfigWelcomeMsg? = null

    @b_2("modules")
    var modules: List<ASAPConfigModule>? = null

    @b_2("asapMobileChatConfig")
    var asapMobileChatConfig: ASAPSalesIQChatConfig? = null

    @b_2("departmentId")
    var departmentId: String? = null
}
