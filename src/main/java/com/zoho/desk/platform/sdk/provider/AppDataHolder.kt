/*
 * Gathers one app's parsed data and the helpers built from it, keyed by appId. The theme palette,
 * font and binder helpers are created eagerly and call back into platformDataProvider when they
 * need a palette, a font or a binder. The navigator is created only on first use. A fragment
 * manager is taken from the directly set field first, then from fragmentManagerProvider. Screens
 * are found by uid or rUid, and patterns by id.
 */
package com.zoho.desk.platform.sdk.provider

import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.util.BinderRegistry
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.desk.platform.sdk.util.PlatformUtils.findFirstMatch

class AppDataHolder(
    val appId: String,
    app: ZPApp,
    val platformDataProvider: ZPlatformDataProvider
) {
    val appData = AppData(app)

    val paletteManager = ThemeColorResolver(
        appData.lightColors,
        appData.darkColors
    ) { isDarkTheme ->
        platformDataProvider.prepareThemeColorPalette(isDarkTheme)
    }

    val fontManager = FontStyleResolver(
        appData.fontStyles,
        appData.fontWeights
    ) { fontType ->
        platformDataProvider.prepareFont(fontType)
    }

    /**
     * Lazy, so a ScreenNavigator is built only when navigationManager.value is first read.
     */
    val navigationManager = lazy { ScreenNavigator(appId) }

    var fragmentManagerProvider: (() -> FragmentManager?)? = null

    internal var fragmentManager: FragmentManager? = null

    var cachedVersion: Int? = null

    /**
     * Each binder request passes the screen's rUid, screenType and module, plus the bundle, to the
     * provider.
     */
    val binderCache = BinderRegistry { screen, bundle ->
        platformDataProvider.prepareBinder(
            screen.rUid,
            screen.screenType,
            screen.module,
            bundle
        )
    }

    fun getFragmentManager(): FragmentManager? {
        // The internal field wins; the provider lambda is invoked only when the field is null, and
        // so it runs on every call until the field is set.
        return (fragmentManager ?: fragmentManagerProvider?.invoke()).let {
            if (it == null) {
                PlatformUtils.logDebug(appId, "FragmentManager should be provided")
            } else if (it.isDestroyed) {
                PlatformUtils.logDebug(
                    appId,
                    "FragmentManager has been destroyed, kindly provide a valid FragmentManager"
                )
            }
            // A destroyed manager is logged and then dropped, so callers get null for both the
            // missing and the destroyed case.
            it?.takeIf { !it.isDestroyed }
        }
    }

    fun findScreen(uid: String): ZPScreen? {
        // A missing screen list and an unmatched uid both log and return null.
        return appData.screens?.findFirstMatch { it.uid == uid } ?: run {
            PlatformUtils.logDebug(appId, "Unable to fetch UI json for this screen id $uid")
            null
        }
    }

    fun findScreenOrNull(rUid: String): ZPScreen? {
        // Same lookup by rUid, but without logging on a miss.
        return appData.screens?.findFirstMatch { it.rUid == rUid }
    }

    fun findPattern(patternId: String): ZPPattern? {
        return appData.uiPatterns?.get(patternId)
    }
}
