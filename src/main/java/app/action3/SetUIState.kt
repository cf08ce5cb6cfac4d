package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless both fields are present.
 */
@Serializable
@SerialName("SetUIState")
data class SetUIState(
    val uiState: String,
    val showUIState: Boolean
) : Action()
