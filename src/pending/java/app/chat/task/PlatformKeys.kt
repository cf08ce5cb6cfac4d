package app.chat.task

import app.crypto.keys.ArgumentCheckUtil
import com.zoho.platform.base.manager.ZPlatformConstants

object PlatformKeys {
    /**
     * Each key is prefixed with the app id so apps sharing one store keep separate font, theme and
     * locale settings.
     */
    fun buildFontKey(appId: String): String =
        ArgumentCheckUtil.combine(appId, ZPlatformConstants.FONT.key)

    fun buildThemeKey(appId: String): String =
        ArgumentCheckUtil.combine(appId, ZPlatformConstants.THEME.key)

    fun buildThemeModeKey(appId: String): String =
        ArgumentCheckUtil.combine(appId, ZPlatformConstants.THEME_MODE.key)

    fun buildLocaleKey(appId: String): String =
        ArgumentCheckUtil.combine(appId, ZPlatformConstants.LOCALE.key)
}
