package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding rejects input that lacks either input or output.
 */
@Serializable
@SerialName("com.zoho.platform.logger.AssignmentV2")
data class AssignmentV2(val input: SerializableInputV2, val output: SeriablizableOutputV2)
