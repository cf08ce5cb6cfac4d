/*
 * Builds a light and a dark color map once during construction, letting a customization callback
 * override each color's RGB by its resource uid, then picks one map as active for the chosen
 * theme. activeColors starts as the light map, so dark or system themes take effect only after
 * applyTheme runs. getColor then looks up ids in whichever map is active.
 */
package com.zoho.desk.platform.sdk.provider

import android.content.Context
import android.content.res.Configuration
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.sdk.data.PlatformColor
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType

class ThemeColorResolver(
    lightThemePalette: HashMap<String, PlatformColor>,
    darkThemePalette: HashMap<String, PlatformColor>,
    doCustomizeThemeColorPalette: (Boolean) -> ZPlatformThemeColorPalette?
) {

    val lightColors = resolveColors(
        isDark = false, colors = lightThemePalette,
        reference = doCustomizeThemeColorPalette
    )
    val darkColors = resolveColors(
        isDark = true, colors = darkThemePalette,
        reference = doCustomizeThemeColorPalette
    )
    var activeColors = lightColors

    fun applyTheme(context: Context, themeType: ZPlatformThemeType) {
        // Kept as a lambda so the configuration is read only for the SYSTEM theme.
        val isSystemDarkModeOn = {
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
        val isDarkTheme = when (themeType) {
            ZPlatformThemeType.LIGHT -> false
            ZPlatformThemeType.DARK -> true
            ZPlatformThemeType.SYSTEM -> isSystemDarkModeOn()
        }
        // Falls back to the light palette when no dark palette is defined
        activeColors = if (isDarkTheme && darkColors.isNotEmpty()) {
            darkColors
        } else {
            lightColors
        }
    }

    fun getColor(colorId: String, defaultColor: Int?): Int? {
        if (colorId.isEmpty()) {
            return null
        }
        // A dynamic color id takes the caller-supplied color
        if (colorId == "{\$dynamic}") return defaultColor
        // Unknown ids give null, not defaultColor.
        val platformColor = activeColors[colorId] ?: return null
        return platformColor.rgbColorInt
    }

    companion object {
        fun resolveColors(
            isDark: Boolean,
            colors: HashMap<String, PlatformColor>,
            reference: (Boolean) -> ZPlatformThemeColorPalette?
        ): HashMap<String, PlatformColor> {
            val resolvedColors = hashMapOf<String, PlatformColor>()
            // The callback runs once per palette, with false for the light map and true for the
            // dark map.
            val themePalette: ZPlatformThemeColorPalette? = reference.invoke(isDark)

            colors.forEach { (colorId, platformColor) ->
                val uid = platformColor.rUid
                // Example: if entry "primary" has rUid "p1" and the palette maps "p1" to red, red
                // replaces the stored color; a null palette or a missing uid keeps the original
                // value.
                val rgb = themePalette?.colors?.get(uid) ?: platformColor.rgbColorInt

                resolvedColors[colorId] = PlatformColor(rUid = uid, rgbColorInt = rgb)
            }
            return resolvedColors
        }
    }
}
