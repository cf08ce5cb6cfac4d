/*
 * Replaces every ${name} placeholder in a query with one fixed string.
 */
package app.sql

object SqlPlaceholders {
    val placeholderRegex = Regex("\\$\\{([^}]+)\\}")

    fun replacePlaceholders(query: String, replacement: String): String = placeholderRegex.replace(query) { replacement }
}
