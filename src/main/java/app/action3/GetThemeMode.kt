/*
 * Serializable Action holding one required output target, themeMode.
 */
package app.action3

import kotlinx.serialization.Serializable

@Serializable
internal data class GetThemeMode(
    internal val themeMode: SeriablizableOutputV2
) : Action()
