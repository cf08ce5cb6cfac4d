package app.action3

import com.zoho.desk.platform.proto.type.ZPThemeMode
import kotlinx.serialization.Serializable

/**
 * Log of a theme-mode change: the mode set.
 */
@Serializable
data class SetThemeModeAction(
    val themeMode: ZPThemeMode
) : Action()
