/*
 * An Action subtype that carries a single query string when serialized.
 */
package app.action3

import kotlinx.serialization.Serializable

@Serializable
data class DatabaseActionDetails(
    val query: String
) : Action()
