/*
 * Sets a light theme with a custom accent colour, a medium font and French on
 * ZDPortalConfiguration. It then opens the home screen through ZDPortalHome.show against a local
 * desk server and reads back the text, colour and typeface of what is drawn. setUp resets the SDK,
 * starts the server, waits for the startup calls of initDesk and gives the home module a default
 * configuration. ZDPortalConfiguration is set through calls on the class itself, so its values
 * outlive a test. tearDown ends the activities first, then sets system theme, default theme and
 * font builders and no language.
 */
package com.zoho.desk.asap.common

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.TestWork
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.utils.ZDPFont
import com.zoho.desk.asap.common.utils.ZDPTheme
import com.zoho.desk.asap.common.utils.ZDPThemeType
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** ZDPortalConfiguration's theme, font and language reach what the home screen draws. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalConfigurationTest {
    /**
     * Local desk server the SDK calls during initDesk and while the home screen loads.
     */
    private lateinit var server: DeskServer

    /**
     * Calls a private static method of another test class by reflection to clear SDK state between
     * tests.
     */
    private fun resetSdk() = Class.forName("com.zoho.desk.asap.api.DeskApiTest").getDeclaredMethod("resetSdk")
        .apply { isAccessible = true }.invoke(null)

    @Before
    fun setUp() {
        resetSdk()
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        // Set before initDesk so the SDK calls the local server.
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        TestDatabases.install(context)
        HomeWidgetRepository.instance = null // another test's sign-out may have built it on its databases
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        // Startup is done once a desk key is stored and the help center 1000 request was made.
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        ZDPortalHome.init()
        // An empty builder gives the home module its default configuration before each test.
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().build())
    }

    @After
    fun tearDown() {
        // its activities and their calls end while its databases are open (a late widgets-list callback would
        // otherwise run in the next case, on a database closed here)
        TestWork.end()
        // Each setting goes back to its default so the purple, serif and French values don't reach
        // later tests.
        ZDPortalConfiguration.setThemeType(ZDPThemeType.SYSTEM)
        ZDPortalConfiguration.setThemeBuilder(ZDPTheme.Builder(false).build())
        ZDPortalConfiguration.setFontBuilder(ZDPFont.Builder().build())
        ZDPortalConfiguration.setLanguage(null)
        server.stop()
        HomeWidgetRepository.instance = null
        TestDatabases.clear()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    /**
     * Lists the view and all its descendants depth-first, root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Polls for up to 15 s. Each pass advances the main looper by 10 ms and sleeps 10 ms so server
     * replies and posted callbacks arrive.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun themeFontAndLanguageChangeWhatTheHomeScreenDraws() {
        val accent = Color.rgb(142, 36, 170)
        // Kept to check that the greeting gets this exact object, not just a similar font.
        val medium = Typeface.create("serif", Typeface.NORMAL)
        ZDPortalConfiguration.setThemeType(ZDPThemeType.LIGHT)
        ZDPortalConfiguration.setThemeBuilder(ZDPTheme.Builder(false).setColorAccent(accent).build())
        ZDPortalConfiguration.setFontBuilder(ZDPFont.Builder().setMedium(medium).build())
        // Every setting is made before show, so the screen is built with them.
        ZDPortalConfiguration.setLanguage("fr")

        val host = TestWork.open(Activity::class.java, null)
        ZDPortalHome.show(host)
        // ZDPortalHome.show starts an intent from the host; that intent is opened as
        // ZDPBaseActivity.
        val activity = TestWork.open(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity)
        // Both lookups search the tree again on each call, since views are added while the screen
        // loads.
        val shown = { text: String -> views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } }
        val button = { views(activity.window.decorView).filterIsInstance<Button>().firstOrNull { it.text.toString() == "Envoyer un ticket" } }
        // The screen is ready when the greeting and the French submit-ticket button are both
        // drawn.
        waitFor { shown("Hello!") != null && button() != null }
        // the cards speak the set language, their button is drawn in the theme's accent colour, the greeting in the medium font
        assertTrue(shown("Parcourez les articles et les guides") != null)
        assertEquals(accent, button()!!.currentTextColor)
        // assertSame checks identity: the greeting must use the typeface object passed to
        // setMedium.
        assertSame(medium, shown("Hello!")!!.typeface)
    }
}
