package app.action3

import kotlinx.serialization.Serializable

/**
 * Log of a custom-method call: the method name, its inputs and the output it was assigned to.
 */
@Serializable
data class CustomActionDetails(
    val methodName: String,
    val inputs: List<SerializableInputV2>,
    val output: SeriablizableOutputV2?
) : Action()
