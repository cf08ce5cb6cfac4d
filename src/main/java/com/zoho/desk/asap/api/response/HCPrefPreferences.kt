/*
 * Holds help center preference flags that Gson parses from one JSON object. Every Boolean defaults
 * to false, so a key the server leaves out cannot be told apart from an explicit false. String
 * settings and the nested guest access object stay null instead, so readers must check them before
 * use.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class HCPrefPreferences {

    @SerializedName("isArticleUpdatedTimeVisible")
    var isArticleUpdatedTimeVisible: Boolean = false

    @SerializedName("isMultilingualEnabled")
    var isMultilingualEnabled: Boolean = false

    @SerializedName("isSecondaryContactsEnabled")
    var isSecondaryContactsEnabled: Boolean = false

    @SerializedName("isContactAccountMultiMappingEnabled")
    var isContactAccountMultiMappingEnabled: Boolean = false

    @SerializedName("isTagsEnabled")
    var isTagsEnabled: Boolean = false

    @SerializedName("isMultiLayoutGridViewEnabled")
    var isMultiLayoutGridViewEnabled: Boolean = false

    @SerializedName("isClientDebuggingEnabled")
    var isClientDebuggingEnabled: Boolean = false

    @SerializedName("isArticleAuthorInfoVisible")
    var isArticleAuthorInfoVisible: Boolean = false

    @SerializedName("isTocEnabled")
    var isTocEnabled: Boolean = false

    @SerializedName("isSignUpFormCustomized")
    var isSignUpFormCustomized: Boolean = false

    /**
     * The JSON key writes Payload with a lowercase l, while the property writes PayLoad; Kotlin
     * code uses the property name, and the annotation keeps the wire name.
     */
    @SerializedName("isPayloadEncryptionEnabled")
    var isPayLoadEncryptionEnabled: Boolean = false

    @SerializedName("isOnHoldEnabled")
    var isOnHoldEnabled: Boolean = false

    @SerializedName("isAccountTicketViewable")
    var isAccountTicketViewable: Boolean = false

    @SerializedName("isCommunityEnabled")
    var isCommunityEnabled: Boolean = false

    /**
     * This is a string setting and is separate from the Boolean showFeedbackFormOnDislike below;
     * each is read from its own key.
     */
    @SerializedName("articleFeedbackFormOnDislike")
    var articleFeedbackFormOnDislike: String? = null

    @SerializedName("isGamificationEnabled")
    var isGamificationEnabled: Boolean = false

    @SerializedName("isOTPBasedAuthenticationEnabled")
    var isOTPBasedAuthenticationEnabled: Boolean = false

    @SerializedName("isHelpCenterPublic")
    var isHelpCenterPublic: Boolean = false

    /**
     * This nested object is null when the key is absent, so check it for null before reading its
     * flag.
     */
    @SerializedName("guestUserAccessRestriction")
    var guestUserAccessRestriction: HCPrefGuestUserAccess? = null

    /**
     * Kept as raw text; it is null when absent, so callers need their own default landing page.
     */
    @SerializedName("communityLandingPage")
    var communityLandingPage: String? = null

    @SerializedName("isUserDeletionEnabled")
    var isUserDeletionEnabled: Boolean = false

    @SerializedName("isKBEnabled")
    var isKBEnabled: Boolean = false

    @SerializedName("showFeedbackFormOnDislike")
    var showFeedbackFormOnDislike: Boolean = false

    @SerializedName("isSelfSignUp")
    var isSelfSignUp: Boolean = false

    /**
     * Kept as raw text; it is null when absent, so callers need a fallback position for the table
     * of contents.
     */
    @SerializedName("tocPosition")
    var tocPosition: String? = null

    @SerializedName("isSEOSetAcrossAllPages")
    var isSEOSetAcrossAllPages: Boolean = false

    /**
     * Kept as raw text and null when absent, like the other string preferences here.
     */
    @SerializedName("signupFormLayout")
    var signupFormLayout: String? = null

    /**
     * Kept as raw text; it is null when the server sends no scope.
     */
    @SerializedName("searchScope")
    var searchScope: String? = null
}
