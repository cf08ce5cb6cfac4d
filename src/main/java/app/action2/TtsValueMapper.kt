package app.action2

import app.text.compose.TextHelper
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * Maps a TypedValue or MatchResult to a string, or a match to a TypedValue.
 */
class TtsValueMapper private constructor(private val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 0 and 3 turn a missing string into an empty one, and only kind 3 accepts null input.
     * The other kinds throw on null or on the wrong type.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as TypedValue).stringValue ?: ""
        1 -> (p1 as MatchResult).value
        2 -> TypedValue((p1 as MatchResult).value)
        else -> (p1 as TypedValue?)?.let { it.typedValueAsString() } ?: ""
    }

    companion object {
        val STRING_VALUE = TtsValueMapper(0)
        val MATCH_VALUE = TtsValueMapper(1)
        val MATCH_AS_TYPED = TtsValueMapper(2)
        val VALUE_TEXT = TtsValueMapper(3)
    }
}
