/*
 * Checks how ThemeColorResolver picks colours from the definition's light and dark palettes, and
 * from a host palette that a callback returns for each isDark flag. The definition holds only two
 * light colours, "primary" and "overlay". Colours are read only after applyTheme has run for a
 * context and theme type.
 */
package com.zoho.desk.platform.sdk.provider

import android.content.Context
import android.graphics.Color
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPColorRGB
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeColorResolverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun color(uid: String, r: Int, g: Int, b: Int, a: Float): ZPColorRGB =
        ZPColorRGB.newBuilder().setColorUid(uid).setRUid(uid).setR(r).setG(g).setB(b).setA(a).build()

    private val app: ZPApp = ZPApp.newBuilder()
        .addLightColors(color("primary", 10, 20, 30, 1f))
        .addLightColors(color("overlay", 0, 0, 0, 0.5f))
        .build()

    @Test
    fun darkThemeWithoutDarkPaletteFallsBackToLightColours() {
        val appData = AppData(app)
        // The callback returns null for both flags, so no host palette overrides anything.
        val resolver = ThemeColorResolver(appData.lightColors, appData.darkColors) { null }
        // The definition has no dark colours, so a DARK theme has to take its values from the
        // light palette.
        resolver.applyTheme(context, ZPlatformThemeType.DARK)

        assertEquals(Color.rgb(10, 20, 30), resolver.getColor("primary", null))
        // An alpha of 0.5 becomes 127 on the 0–255 scale, not 128.
        assertEquals(127, Color.alpha(resolver.getColor("overlay", null)!!))
        // A uid in the "{$dynamic}" form is not looked up in the palette; it returns the default
        // passed in.
        assertEquals(Color.RED, resolver.getColor("{\$dynamic}", Color.RED))
        // A plain uid that is not defined returns null even when a default is given.
        assertNull(resolver.getColor("missing", Color.RED))
    }

    @Test
    fun hostPaletteOverridesTheDefinitionColourByUid() {
        val appData = AppData(app)
        // The callback is asked with isDark. It returns a palette only for light, so the light
        // theme's "primary" is replaced by green.
        val resolver = ThemeColorResolver(appData.lightColors, appData.darkColors) { isDark ->
            if (isDark) null else ZPlatformThemeColorPalette.Builder().add("primary", Color.GREEN).build()
        }
        resolver.applyTheme(context, ZPlatformThemeType.LIGHT)

        assertEquals(Color.GREEN, resolver.getColor("primary", null))
    }
}
