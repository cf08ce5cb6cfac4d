/*
 * Holds one piece of text with its optional matched pattern and its indices; the public
 * constructor takes startIndex before matchedPattern.
 */
package app.ui2

data class SplitPart private constructor(
    val text: String,
    val matchedPattern: String?,
    val startIndex: Int,
    val endIndex: Int,
) {
    constructor(text: String, startIndex: Int, matchedPattern: String?, endIndex: Int) :
        this(text, matchedPattern, startIndex, endIndex)
}
