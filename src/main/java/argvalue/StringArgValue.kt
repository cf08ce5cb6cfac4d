package argvalue

/** A text value. */
data class StringArgValue(val value: String) : ArgValue()
