/*
 * Regex replacement transform that keeps only each match's first character, uppercased with the
 * root locale.
 */
package com.zoho.bm.chat.util

import java.util.Locale
import kotlin.text.MatchResult

internal object UppercaseMatch: Function1<MatchResult, CharSequence> {
    override fun invoke(match: MatchResult): CharSequence {
        val firstLet = match.value.first().toString()
        return firstLet.uppercase(Locale.ROOT)
    }
}
