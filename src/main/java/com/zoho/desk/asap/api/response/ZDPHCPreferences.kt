/*
 * Reads help-center settings from a raw preferences JSON object that Gson fills, and each accessor
 * looks up one key with a fixed fallback. Visibility flags mostly fall back to true, while account
 * tickets, secondary contacts and payload encryption fall back to false. Nothing is cached, so
 * every call reads the JSON again.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

class ZDPHCPreferences {
    @SerializedName("preferences")
    private var preferences: JsonObject? = null

    fun isHelpCenterPublic(): Boolean {
        return preferences?.get("isHelpCenterPublic")?.getAsBoolean() ?: true
    }

    fun isForumsVisible(): Boolean {
        return preferences?.get("isForumsVisible")?.getAsBoolean() ?: true
    }

    fun isTagsVisible(): Boolean {
        return preferences?.get("isTagsVisible")?.getAsBoolean() ?: true
    }

    fun isArticleTimeVisible(): Boolean {
        // Two fallbacks: true when the whole preferences object is missing, but false when it
        // exists and lacks this key.
        return preferences?.let { it.get("isArticleUpdatedTimeVisible")?.getAsBoolean() ?: false } ?: true
    }

    fun isArticleAuthorInfoVisible(): Boolean {
        return preferences?.let { it.get("isArticleAuthorInfoVisible")?.getAsBoolean() ?: false } ?: true
    }

    fun isKBVisible(): Boolean {
        return preferences?.get("isKBVisible")?.getAsBoolean() ?: true
    }

    fun isAccountsTicketsEnabled(): Boolean {
        return preferences?.get("isAccountTicketViewable")?.getAsBoolean() ?: false
    }

    fun showFeedbackFormOnDislike(): String? {
        // Returns "HIDE" with no preferences at all, yet null when the key is absent or JSON null;
        // otherwise the raw string is passed through.
        val preferences = this.preferences ?: return "HIDE"
        return preferences.get("articleFeedbackFormOnDislike")?.takeIf { !it.isJsonNull }?.getAsString()
    }

    fun showSubmitTicketForGuest(): Boolean {
        // Reads guestUserAccessRestriction.submitTicket; only an explicit true there makes this
        // return false, so a missing or non-object value returns true.
        val isHidden = preferences?.let {
            (it.get("guestUserAccessRestriction") as? JsonObject)?.get("submitTicket")
        }?.getAsBoolean()
        return isHidden != true
    }

    fun isSecondaryContactsEnabled(): Boolean {
        return preferences?.get("isSecondaryContactsEnabled")?.getAsBoolean() ?: false
    }

    fun getSearchScope(): String {
        return preferences?.get("searchScope")?.getAsString() ?: ""
    }

    fun isPayLoadEncryptionEnabled(): Boolean {
        return preferences?.get("isPayloadEncryptionEnabled")?.getAsBoolean() ?: false
    }
}
