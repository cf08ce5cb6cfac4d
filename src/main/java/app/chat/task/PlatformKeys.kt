/*
 * Builds per-app storage keys by appending a platform constant's key to the app id, keeping each
 * app's font, theme, theme mode and locale entries apart.
 */
package app.chat.task

import com.zoho.platform.base.manager.ZPlatformConstants

object PlatformKeys {
    fun buildFontKey(appId: String): String =
        appId + ZPlatformConstants.FONT.key

    fun buildThemeKey(appId: String): String =
        appId + ZPlatformConstants.THEME.key

    fun buildThemeModeKey(appId: String): String =
        appId + ZPlatformConstants.THEME_MODE.key

    fun buildLocaleKey(appId: String): String =
        appId + ZPlatformConstants.LOCALE.key
}
