/*
 * Action subtype that carries a single nullable SerializableInputV2 named result.
 */
package app.action3

import kotlinx.serialization.Serializable

@Serializable
data class PersistentStorageActionDetails(
    val result: SerializableInputV2?
) : Action()
