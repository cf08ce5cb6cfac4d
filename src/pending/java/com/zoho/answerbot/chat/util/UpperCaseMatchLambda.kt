/*
 * Regex replacement lambda that passes each match's text through k1, then uppercases the string
 * form of the result.
 */
package com.zoho.answerbot.chat.util

import kotlin.text.MatchResult

internal object UpperCaseMatchLambda : (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {
        return match.value.k1().toString().uppercase()
    }
}
