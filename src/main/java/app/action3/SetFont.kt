/*
 * Serializable Action named "SetFont", with an optional font input and a required map of
 * overridden font strings.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SetFont")
internal data class SetFont(
    internal val font: SerializableInputV2?,
    internal val overriddenFonts: HashMap<String, String>
) : Action()
