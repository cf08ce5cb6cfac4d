package argvalue

/** Any other value (a colour, a number, a list …), as it is. */
data class ObjectArgValue(val value: Any?) : ArgValue()
