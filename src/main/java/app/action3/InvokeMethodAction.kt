/*
 * Action naming a method by id, with its list of inputs and an optional output.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("InvokeMethodAction")
data class InvokeMethodAction(
    val methodId: String,
    val inputs: List<SerializableInputV2>,
    val output: SeriablizableOutputV2?
) : Action()
