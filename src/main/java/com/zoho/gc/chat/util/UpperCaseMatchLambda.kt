package com.zoho.gc.chat.util

// Upper-cases the last character of a regex match
object UpperCaseMatchLambda : (MatchResult) -> String {
    /**
     * Returns just the last character upper-cased: "_a" -> "A". An empty match makes last() throw.
     */
    override fun invoke(matchResult: MatchResult): String =
        matchResult.value.last().uppercase()
}
