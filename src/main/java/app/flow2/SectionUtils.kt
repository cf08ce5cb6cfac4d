package app.flow2

import com.zoho.desk.platform.proto.type.TypedValue

/**
 * A list's data without section headers or footers.
 */
object SectionUtils {
    /** The items stand in one section. */
    fun toSections(items: List<TypedValue>): List<List<TypedValue>> = listOf(items)
}
