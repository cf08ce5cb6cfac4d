package app.proto

import com.zoho.desk.platform.proto.type.ZPTheme
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's themes: the current theme id and mode, and the colours of the current theme by name.
 */
class ThemeResources(val themes: Map<String, ZPTheme>, defaultThemeId: String, defaultThemeMode: ZPThemeMode) {
    val themeId = MutableStateFlow<String?>(defaultThemeId)
    val themeMode = MutableStateFlow(defaultThemeMode)
    val colors = MutableStateFlow<Map<String, ZPThemeColor>>(themes[defaultThemeId]?.color.orEmpty())
}
