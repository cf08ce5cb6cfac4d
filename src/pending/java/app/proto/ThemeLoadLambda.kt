/*
 * Observes one value on the ShadowProperties' offsetY source, keyed by the app id in its
 * coroutineScope: id 0 watches a ZPlatformTheme under the theme key and collects into
 * ThemeCollector variant 1, while any other id watches a String under the theme mode key and
 * collects into variant 2.
 */
package app.proto

import M8.G_2
import com.zoho.platform.base.manager.ZPlatformConstants
import com.zoho.platform.data.data.ZPlatformTheme

class ThemeLoadLambda(
    private val id: Int,
    private val scope: ShadowProperties
) : suspend (G_2) -> Unit {

    override suspend operator fun invoke(launchScope: G_2) {

        // Throws ClassCastException unless coroutineScope holds a String.
        val zAppId = scope.coroutineScope as String

        when (id) {

            0 -> {
                // Collect theme changes
                scope.offsetY
                    .observeAs(
                        ZPlatformTheme::class.java,
                        ZPlatformConstants.buildThemeKey(zAppId)
                    )
                    .collect(ThemeCollector(scope, 1))
            }

            else -> {
                // Collect string value changes
                scope.offsetY
                    .observeAs(
                        String::class.java,
                        ZPlatformConstants.buildThemeModeKey(zAppId)
                    )
                    .collect(ThemeCollector(scope, 2))
            }
        }
    }
}
