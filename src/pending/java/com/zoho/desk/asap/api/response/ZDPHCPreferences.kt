package com.zoho.desk.asap.api.response

import com.google.gson.l_2

import k5.b_2

class ZDPHCPreferences {
    @b_2("preferences")
    private var preferences: l_2? = null

    /**
     * With no preferences object, visibility checks default to true and feature switches to false.
     */
    fun isHelpCenterPublic(): Boolean {
        return preferences?.u("isHelpCenterPublic")?.g() ?: true
    }

    fun isForumsVisible(): Boolean {
        return preferences?.u("isForumsVisible")?.g() ?: true
    }

    fun isTagsVisible(): Boolean {
        return preferences?.u("isTagsVisible")?.g() ?: true
    }

    fun isArticleTimeVisible(): Boolean {
        // No preferences object means visible, but a missing key inside an existing object means
        // hidden.
        return preferences?.let { it.u("isArticleUpdatedTimeVisible")?.g() ?: false } ?: true
    }

    fun isArticleAuthorInfoVisible(): Boolean {
        return preferences?.let { it.u("isArticleAuthorInfoVisible")?.g() ?: false } ?: true
    }

    fun isKBVisible(): Boolean {
        return preferences?.u("isKBVisible")?.g() ?: true
    }

    fun isAccountsTicketsEnabled(): Boolean {
        return preferences?.u("isAccountTicketViewable")?.g() ?: false
    }

    fun showFeedbackFormOnDislike(): String? {
        // Without preferences this returns the fixed string "HIDE".
        val preferences = this.preferences ?: return "HIDE"
        return preferences.u("articleFeedbackFormOnDislike").q()
    }

    fun showSubmitTicketForGuest(): Boolean {
        // Guest ticket submission stays shown unless submitTicket under guestUserAccessRestriction
        // is true.
        val isHidden = preferences?.let {
            (it.a.get("guestUserAccessRestriction") as l_2).u("submitTicket")
        }?.g()
        return isHidden != true
    }

    fun isSecondaryContactsEnabled(): Boolean {
        return preferences?.u("isSecondaryContactsEnabled")?.g() ?: false
    }

    fun getSearchScope(): String {
        // An empty string when no search scope is set.
        return preferences?.u("searchScope")?.q() ?: ""
    }

    fun isPayLoadEncryptionEnabled(): Boolean {
        return preferences?.u("isPayloadEncryptionEnabled")?.g() ?: false
    }
}
