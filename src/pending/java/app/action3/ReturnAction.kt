package app.action3

import kotlinx.serialization.Serializable

/**
 * Uses ReturnActionSerializer, whose single element "input" must stay in step with this property.
 */
@Serializable(with = ReturnActionSerializer::class)
data class ReturnAction(
    val input: SerializableInputV2?,
) : Action()
