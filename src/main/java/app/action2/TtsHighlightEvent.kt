package app.action2

import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * A highlight range as positions in the full session text, not the chunk.
 */
data class TtsHighlightEvent(
    val id: String,
    val charStart: Int,
    val charEnd: Int
) {
    // The range as the method argument of a range event: an object with the three fields.
    fun toProperType(): TypedValue = TypedValue(jsonObject = Struct(mapOf(
        "id" to TypedValue(stringValue = id),
        "charStart" to TypedValue(intValue = charStart),
        "charEnd" to TypedValue(intValue = charEnd)
    )))
}
