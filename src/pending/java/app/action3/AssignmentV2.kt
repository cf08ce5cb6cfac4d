package app.action3

import kotlinx.serialization.Serializable

/**
 * AssignmentV2Serializer rejects input that lacks either input or output.
 */
@Serializable(with = AssignmentV2Serializer::class)
data class AssignmentV2(val input: SerializableInputV2, val output: SerializableOutputV2)
