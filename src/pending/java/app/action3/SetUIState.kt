package app.action3

import kotlinx.serialization.Serializable

/**
 * Encoded by SetUIStateSerializer. Decoding fails unless both fields are present.
 */
@Serializable(with = SetUIStateSerializer::class)
data class SetUIState(
    val uiState: String,
    val showUIState: Boolean
) : ActionPayload()
