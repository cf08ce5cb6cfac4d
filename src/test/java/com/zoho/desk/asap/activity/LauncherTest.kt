package com.zoho.desk.asap.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.task.AppRegistry
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.desk.asap.FoodApplication
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.TestWork
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPFont
import com.zoho.desk.asap.common.utils.ZDPTheme
import com.zoho.desk.asap.data.AppPreferencesRepository
import com.zoho.desk.asap.data.dataStore
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.platform.appstart.notification.NotificationHandlerActivity
import com.zoho.platform.base.manager.DownloadStatus
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The launcher as Robolectric starts it: FoodApplication (initDesk reaches DeskServer), the splash, MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FoodApplication::class)
class LauncherTest {
    companion object {
        private lateinit var server: DeskServer

        @BeforeClass @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            // the portal's messaging module on (the seed keeps it off), so that its chat entry has a bot
            server = DeskServer(0).start().apply { setModuleStatus("ZBM", true) }
            System.setProperty("desk_domain", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("desk_domain")
            Class.forName("com.zoho.desk.asap.api.DeskApiTest").getDeclaredMethod("resetSdk").apply { isAccessible = true }.invoke(null)
            // It keeps the prefs of the SDK it was first built with: later tests' sign-ins would not reach it.
            ZDPCommonUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Before
    fun setUp() = TestDatabases.install(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        opened.reversed().forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        TestWork.settle()
        AppRegistry.instances.clear()
        TestDatabases.clear()
        ZDPortalConfiguration.setThemeBuilder(ZDPTheme.Builder(false).build())
        ZDPortalConfiguration.setThemeBuilder(ZDPTheme.Builder(true).build())
        ZDPortalConfiguration.setFontBuilder(ZDPFont.Builder().build())
    }

    /** The activities a case opens, destroyed at its end, so that no work of theirs comes back after it. */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Compose texts (the demo app) and view texts (the help center). */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(view: View, text: String) {
        val node = nodes(view).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The colour a view stands on: its own background's or its nearest painted parent's. */
    private fun colourBehind(view: View): Int {
        var v = view
        while (true) {
            val colour = when (val b = v.background) { is ColorDrawable -> b.color; is GradientDrawable -> b.color?.defaultColor; else -> null }
            if (colour != null && Color.alpha(colour) != 0) return colour
            v = v.parent as View
        }
    }

    private fun startScreen(): MainActivity {
        val main = open(MainActivity::class.java, null)
        waitFor { "Help desk demo" in texts(main.window.decorView) }
        return main
    }

    /** Opens (or recreates) a view of the registered app, whose screen loads the app again: waits for [shown] and for that
     *  load to end (its status seen STARTED, then SUCCESS), and 300 ms more, so that nothing of it comes back after the case. */
    private fun <T : ComponentActivity> reloaded(shown: String, start: () -> T): T {
        val statuses = java.util.Collections.synchronizedList(mutableListOf<DownloadStatus>())
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { AppRegistry.findApp("asap_demo_app")!!.statusFlow.collect { statuses += it } }
        val activity = start()
        waitFor { shown in texts(activity.window.decorView) && statuses.indexOf(DownloadStatus.STARTED) in 0 until statuses.lastIndexOf(DownloadStatus.SUCCESS) }
        watch.cancel()
        val settled = System.currentTimeMillis() + 300
        waitFor { System.currentTimeMillis() > settled }
        return activity
    }

    /** Back on [activity]: the screen under the shown one, or out ([expected] null: the activity finishes). */
    private fun back(activity: ComponentActivity, expected: String?, gone: String) {
        activity.onBackPressedDispatcher.onBackPressed()
        if (expected == null) return assertTrue(activity.isFinishing)
        waitFor { expected in texts(activity.window.decorView) }
        assertFalse(gone in texts(activity.window.decorView))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun splashThenTheStartScreenAndANavigationBetweenScreens() {
        val splash = open(SplashScreenActivity::class.java, null)
        var started: Intent? = null
        waitFor { started = shadowOf(splash).nextStartedActivity; started != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        val main = open(MainActivity::class.java, started)
        val root = main.window.decorView
        waitFor { "Help desk demo" in texts(root) && "Knowledge base" in texts(root) }
        tap(root, "Theme and font")
        waitFor { "Blue theme" in texts(root) }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { "Help desk demo" in texts(root) }
        assertFalse("Blue theme" in texts(root))
    }

    @Test
    fun eachStartScreenEntryOpensItsSdkScreen() {
        val prefs = ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication())
        waitFor { prefs.getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        val main = startScreen()
        // My tickets opens for a signed-in user only (ZDPortalTicketsTest signs in); a guest gets the others.
        val screens = mapOf("Help center" to "home", "Knowledge base" to "Solutions", "Community" to "Community",
            "Submit ticket" to "submitTicket")
        var kb: Intent? = null
        for ((entry, screen) in screens) {
            tap(main.window.decorView, entry)
            var started: Intent? = null
            waitFor { started = shadowOf(main).nextStartedActivity; started != null }
            assertEquals(ZDPBaseActivity::class.java.name, started!!.component!!.className)
            assertEquals(entry, screen, started!!.getStringExtra("onLangChanged"))
            if (screen == "Solutions") kb = started
        }
        // The KB screen shows the server's root categories.
        val activity = open(ZDPBaseActivity::class.java, kb)
        waitFor { "How to order" in texts(activity.window.decorView) }
    }

    @Test
    fun eachChatEntryOpensItsChat() {
        val prefs = ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication())
        waitFor { prefs.getGCWidgetId() != null && prefs.getAnswerBotBotId() != null && prefs.getzBMBotId() != null }
        val main = startScreen()
        val chats = mapOf("Guided conversation" to com.zoho.gc.chat.GCChatActivity::class.java,
            "Answer bot" to com.zoho.answerbot.chat.GCChatActivity::class.java, "Business messaging" to com.zoho.bm.chat.GCChatActivity::class.java)
        try {
            for ((entry, chat) in chats) {
                // the tapped method runs off the main thread; the chat's start deletes its stored resources on IO
                TestDatabases.chatStart(main) { tap(main.window.decorView, entry) }
                var started: Intent? = null
                waitFor { started = shadowOf(main).nextStartedActivity; started != null }
                assertEquals(entry, chat.name, started!!.component!!.className)
            }
        } finally {
            ZInternalUtil.asapHookMap.clear()
            ZDGCDatabase.zDGCDatabase?.close()
            ZDGCDatabase.zDGCDatabase = null
            ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
                .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
        }
    }

    @Test
    fun theThemeColourAndFontChosenAreStoredAndAppliedOnTheNextStart() {
        val main = startScreen()
        tap(main.window.decorView, "Theme and font")
        waitFor { "Green theme" in texts(main.window.decorView) }
        val stored = AppPreferencesRepository(main.dataStore)
        tap(main.window.decorView, "Green theme")
        waitFor { runBlocking { stored.secondaryFlow.first() == 0xFF388E3CL } }
        tap(main.window.decorView, "Lato font")
        waitFor { runBlocking { stored.primaryFlow.first() == "Lato" } }

        runBlocking { AsapPlatformMethodExecutor.loadThemeSettings(main) } // what FoodApplication and MainActivity start with
        waitFor { DeskCommonUtil.getInstance().getLightThemeBuilder().colorPrimary == 0xFF388E3C.toInt() &&
            DeskCommonUtil.getInstance().fontBuilder?.regular != null }
        assertEquals(null, DeskCommonUtil.getInstance().fontBuilder!!.medium) // Lato's set has no medium
        // the help center's home then paints its top bar and its header in the chosen primary colour
        val prefs = ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication())
        waitFor { prefs.getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { "Help desk demo" in texts(main.window.decorView) }
        tap(main.window.decorView, "Help center")
        var started: Intent? = null
        waitFor { started = shadowOf(main).nextStartedActivity; started != null }
        val home = open(ZDPBaseActivity::class.java, started)
        waitFor { "Knowledge Base" in texts(home.window.decorView) }
        for (key in listOf("hcTitle", "zpsearchicon")) assertEquals(key, 0xFF388E3C.toInt(), colourBehind(home.window.decorView.findViewWithTag(ZPlatformUILiveData(key = key))))
        // the home's calls end, and their replies are handled, before the case does
        waitFor { shadowOf(Looper.getMainLooper()).isIdle && Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp " + server.baseUrl()) } }
        runBlocking { main.dataStore.edit { it.clear() } }
    }

    @Test
    fun launcherStartsAfterBackingOutEachDrawTheStartScreen() {
        // Five starts in one process: each new MainActivity finds the app registered by the first and hands it itself,
        // the activity the app's native methods run on (AppLogicHandler.invokeNativeMethod).
        repeat(5) {
            val main = startScreen()
            assertSame(main, AppRegistry.findApp("asap_demo_app")!!.requireContext())
            back(main, null, "Help desk demo")
            opened.removeAt(opened.lastIndex).destroy()
        }
    }

    @Test
    fun aRotationKeepsTheScreenShownAndTheBackStack() {
        val main = startScreen()
        tap(main.window.decorView, "Theme and font")
        waitFor { "Blue theme" in texts(main.window.decorView) }
        val controller = opened.last()
        val rotated = reloaded("Blue theme") { controller.recreate().get() as ComponentActivity }
        assertFalse("Help desk demo" in texts(rotated.window.decorView))
        back(rotated, "Help desk demo", "Blue theme")
        back(rotated, null, "Help desk demo")
    }

    @Test
    fun aNotificationTapOpensTheMethodItNames() {
        val main = startScreen()
        // Each tap's screen loads the registered app again; the case waits for that load, whose end comes back to
        // Compose's main-thread dispatcher (ended before it, later Compose tests got no recomposition).
        val tap = Intent(RuntimeEnvironment.getApplication(), NotificationHandlerActivity::class.java).putExtra("APP_ID", "asap_demo_app")
            .putExtra("EXTRA_NAVIGATION_METHOD_ID", "openThemeSettings").putExtra("EXTRA_NAVIGATION_MESSAGE_ARGUMENTS", """{"ticketId":"1"}""")
        val handlers = List(2) { reloaded("Blue theme") { open(NotificationHandlerActivity::class.java, tap) } }
        // Each runs the method after the app's start: the start screen under it, each once.
        for (handler in handlers.reversed()) {
            back(handler, "Help desk demo", "Blue theme")
            back(handler, null, "Help desk demo")
        }
        // Their loads start no screen again in the view open before them.
        back(main, null, "Help desk demo")
    }
}
