/*
 * Robolectric tests of theme colour lookup and of the default ASAP hook. ZDThemeUtil.getColor
 * returns the dark builder's window background when the theme type is DARK, or when it is SYSTEM
 * and the night-mode flag says night; otherwise it returns the light one. A null colour enum gives
 * Color.TRANSPARENT. Theme type and night-mode flag are static, so reset clears them after each
 * test.
 */
package com.zoho.gc.gc_base

import android.content.res.Configuration
import android.graphics.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatThemeTest {

    @After
    fun reset() {
        // Putting back SYSTEM and the flag -1 keeps one test's theme from changing the colours
        // another test expects.
        ZInternalUtil.setThemeType(ZDThemeType.SYSTEM)
        ZInternalUtil.setNightModeFlags(-1)
    }

    @Test
    fun colourFollowsThemeTypeAndNightMode() {
        val light = ZDTheme.Builder(false).build()
        val dark = ZDTheme.Builder(true).build()
        ZConfigUtil.setThemeType(ZDThemeType.DARK)
        assertEquals(dark.windowBackground, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        ZConfigUtil.setThemeType(ZDThemeType.SYSTEM)
        assertEquals(light.windowBackground, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        ZInternalUtil.setNightModeFlags(Configuration.UI_MODE_NIGHT_YES)
        assertEquals(dark.windowBackground, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        assertEquals(Color.TRANSPARENT, ZDThemeUtil.getColor(null))
    }

    @Test
    fun unregisteredAppGetsInertAsapHook() {
        // An app id with no registered hook still gets a hook, a NoOpAsapHook, which reports
        // SalesIQ as off.
        val hook = ZInternalUtil.getASAPHook("no-such-app")
        assertTrue(hook is NoOpAsapHook)
        assertEquals(false, hook.isSaleIqEnabled())
    }
}
