/*
 * Serializable Action naming a method by id, with its input list and an optional output.
 */
package app.action3

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeActionDetails(
    internal val methodId: String,
    internal val inputs: List<SerializableInputV2>,
    internal val output: SeriablizableOutputV2?
) : Action()
