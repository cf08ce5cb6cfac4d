package com.zoho.desk.conversation.util

import java.util.Locale

/**
 * Applies the selected language as locale and flags the session for re-initialisation.
 */
object SetLocaleLambda : () -> Unit {
    override fun invoke() {
        // This throws if no language has been selected yet.
        val selectedLanguage = ZDUtil.selectedLanguage!!
        // Only the language code is used, so the locale carries no country.
        com.zoho.gc.gc_base.ZDUtil.locale = Locale(selectedLanguage.code)
        ZDUtil.setReinitSessionValue(true)
        ZDUtil.setIsHideLanguagePickerAndMoreOptionValue(true)
    }
}
