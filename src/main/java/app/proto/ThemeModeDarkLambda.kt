/*
 * Resolves whether dark styling applies: System mode returns the supplied system flag, while any
 * other mode is dark only when it is Dark.
 */
package app.proto

import com.zoho.desk.platform.proto.type.ZPThemeMode

class ThemeModeDarkLambda : suspend (ZPThemeMode, Boolean) -> Boolean {

    override suspend operator fun invoke(
        activeThemeMode: ZPThemeMode,
        isSystemDark: Boolean
    ): Boolean {

        // ✅ Resolve effective dark mode
        return if (activeThemeMode == ZPThemeMode.System) {

            // System decides dark/light
            isSystemDark

        } else {

            // Explicit mode decides
            activeThemeMode == ZPThemeMode.Dark
        }
    }
}
