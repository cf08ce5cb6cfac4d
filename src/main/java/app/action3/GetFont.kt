/*
 * Action holding a nullable font output and a string map of overridden fonts.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GetFont")
data class GetFont(
    val font: SeriablizableOutputV2?,
    val overriddenFonts: HashMap<String, String>
) : Action()
