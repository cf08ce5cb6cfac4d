package app.chat.task

import app.proto.FontResources
import app.proto.ThemeResources
import app.storage.CacheHandler
import com.zoho.desk.platform.proto.app.ZPApp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state AppManager builds for a loaded app (its platformManager): the app, its locale and its
 * theme and font resources, as the engine reads them.
 */
class PlatformState(val app: ZPApp, val config: CacheHandler) {

    val localeManager = LocaleManager(app.appConfiguration?.defaultLocale, app.appId, config)

    val isDevModel = MutableStateFlow(false)

    val themeResources = ThemeResources(
        app.resources?.theme.orEmpty(),
        app.appConfiguration?.defaultThemeId.orEmpty(),
        app.appConfiguration?.defaultThemeMode ?: com.zoho.desk.platform.proto.type.ZPThemeMode.System
    )

    val fontResources = FontResources(app.resources?.fontStyle.orEmpty(), app.appConfiguration?.defaultFontId.orEmpty())
}
