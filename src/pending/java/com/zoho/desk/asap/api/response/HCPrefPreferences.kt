package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Every Boolean flag defaults to false, so an unset flag reads as disabled. The string options
 * default to null and need a caller fallback.
 */
class HCPrefPreferences {

    @b_2("isArticleUpdatedTimeVisible")
    var isArticleUpdatedTimeVisible: Boolean = false

    @b_2("isMultilingualEnabled")
    var isMultilingualEnabled: Boolean = false

    @b_2("isSecondaryContactsEnabled")
    var isSecondaryContactsEnabled: Boolean = false

    @b_2("isContactAccountMultiMappingEnabled")
    var isContactAccountMultiMappingEnabled: Boolean = false

    @b_2("isTagsEnabled")
    var isTagsEnabled: Boolean = false

    @b_2("isMultiLayoutGridViewEnabled")
    var isMultiLayoutGridViewEnabled: Boolean = false

    @b_2("isClientDebuggingEnabled")
    var isClientDebuggingEnabled: Boolean = false

    @b_2("isArticleAuthorInfoVisible")
    var isArticleAuthorInfoVisible: Boolean = false

    @b_2("isTocEnabled")
    var isTocEnabled: Boolean = false

    @b_2("isSignUpFormCustomized")
    var isSignUpFormCustomized: Boolean = false

    /**
     * The property capitalises "PayLoad" while its annotation string uses "Payload"; keep this
     * difference in mind when searching or renaming.
     */
    @b_2("isPayloadEncryptionEnabled")
    var isPayLoadEncryptionEnabled: Boolean = false

    @b_2("isOnHoldEnabled")
    var isOnHoldEnabled: Boolean = false

    @b_2("isAccountTicketViewable")
    var isAccountTicketViewable: Boolean = false

    @b_2("isCommunityEnabled")
    var isCommunityEnabled: Boolean = false

    /**
     * This is a nullable string, unlike showFeedbackFormOnDislike below, which is a Boolean
     * defaulting to false.
     */
    @b_2("articleFeedbackFormOnDislike")
    var articleFeedbackFormOnDislike: String? = null

    @b_2("isGamificationEnabled")
    var isGamificationEnabled: Boolean = false

    @b_2("isOTPBasedAuthenticationEnabled")
    var isOTPBasedAuthenticationEnabled: Boolean = false

    @b_2("isHelpCenterPublic")
    var isHelpCenterPublic: Boolean = false

    /**
     * Null when unset, and its only field is private, so callers can test for presence only.
     */
    @b_2("guestUserAccessRestriction")
    var guestUserAccessRestriction: HCPrefGuestUserAccess? = null

    @b_2("communityLandingPage")
    var communityLandingPage: String? = null

    @b_2("isUserDeletionEnabled")
    var isUserDeletionEnabled: Boolean = false

    @b_2("isKBEnabled")
    var isKBEnabled: Boolean = false

    @b_2("showFeedbackFormOnDislike")
    var showFeedbackFormOnDislike: Boolean = false

    @b_2("isSelfSignUp")
    var isSelfSignUp: Boolean = false

    @b_2("tocPosition")
    var tocPosition: String? = null

    @b_2("isSEOSetAcrossAllPages")
    var isSEOSetAcrossAllPages: Boolean = false

    @b_2("signupFormLayout")
    var signupFormLayout: String? = null

    @b_2("searchScope")
    var searchScope: String? = null
}
