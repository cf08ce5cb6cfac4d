package app.ui2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.colors.getRgba
import app.proto.ThemeModeDarkLambda
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPThemeMode

/** Whether the app draws in its dark mode (AppContent provides it from the app's theme mode); light by default. */
val LocalDarkTheme = staticCompositionLocalOf { false }

/** The app's [themeMode] resolved by ThemeModeDarkLambda, System following the system's; dark or not. */
@Composable
fun rememberDarkTheme(themeMode: ZPThemeMode): Boolean {
    val isSystemDark = isSystemInDarkTheme()
    return produceState(isSystemDark, themeMode, isSystemDark) { value = ThemeModeDarkLambda()(themeMode, isSystemDark) }.value
}

/** A theme colour's colour for the mode; null when it holds none for it. */
fun ZPThemeColor?.colorFor(isDark: Boolean): Color? {
    // Dark mode falls back to the light color when no dark color is set
    val zpColor = if (isDark) this?.darkColor ?: this?.lightColor else this?.lightColor
    return zpColor?.getRgba()?.let { Color(it.first.toULong()) }
}

/** A colour value's colour (its ZPColor hex) in the app's mode; null when the value holds none. */
@Composable
@ReadOnlyComposable
internal fun TypedValue?.color(): Color? = this?.colorValue.colorFor(LocalDarkTheme.current)
