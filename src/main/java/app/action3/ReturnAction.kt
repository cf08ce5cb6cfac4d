package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "ReturnAction", with the single element "input".
 */
@Serializable
@SerialName("ReturnAction")
data class ReturnAction(
    val input: SerializableInputV2?,
) : Action()
