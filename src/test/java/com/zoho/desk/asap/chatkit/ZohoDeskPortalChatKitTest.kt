/*
 * Tests the chat kit's entry points: opening the guided conversation and the answer bot from a
 * host activity, from the platform method executor, and from Home and its drawer menu, then
 * clearing each kind of kept session. setUp resets the SDK and starts a chat server and a desk
 * server, with the chat domains and the messaging module set. It then clears cached singletons and
 * waits for initDesk. open records every activity so tearDown can destroy them before it stops the
 * servers and closes the chat databases. Views are found by their visible text, and stored
 * sessions are read off the main thread.
 */
package com.zoho.desk.asap.chatkit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.room.RoomSQLiteQuery
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.database.ZDGCSessionFetcher
import keystore.AndroidKeyStoreStandIn
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.TestWork
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.chatkit.util.ChatSettings
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.gc.chat.GCChatActivity
import com.zoho.gc.gc_base.ZInternalUtil
import deskserver.DeskServer
import gcserver.GcServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** ZohoDeskPortalChatKit (inited by initDesk): showGC/showAnswerBot, the demo app's and Home's chat entries, clearGC/clearAnswerBot/clearBM. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZohoDeskPortalChatKitTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: DeskServer
    private lateinit var gc: GcServer

    /**
     * Reached by reflection through its class name, so the class must be on the test classpath or
     * Class.forName throws.
     */
    private fun resetSdk() = Class.forName("com.zoho.desk.asap.api.DeskApiTest").getDeclaredMethod("resetSdk")
        .apply { isAccessible = true }.invoke(null)

    @Before
    fun setUp() {
        resetSdk()
        AndroidKeyStoreStandIn.install()
        gc = GcServer(0).start()
        // The portal's messaging module on (the seed keeps it off): its bot id is stored for clearBM.
        server = DeskServer(0).start().apply { setChatDomains(baseUrl(), gc.baseUrl()); setModuleStatus("ZBM", true) }
        System.setProperty("desk_domain", server.baseUrl())
        TestDatabases.install(context)
        HomeWidgetRepository.instance = null
        // the menu's util an earlier test class built keeps its pref util (the bm bot id it read)
        ZDPCommonUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The kit registers its clear-data contract once a process; each test has a new API instance.
        ChatSettings.visibleFlag = false
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        // Init counts as done once the desk key is stored and the helpCenters/1000 request has
        // reached the server.
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
    }

    @After
    fun tearDown() {
        // Destroyed newest first, the reverse of the order they were opened in.
        opened.reversed().forEach { it.destroy() }
        // The looper runs 100 ms so callbacks posted during destruction run before the servers
        // stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        TestWork.settle()
        gc.stop()
        server.stop()
        // The chat hooks are dropped, and both chat databases are closed and their static
        // instances nulled, so the next test opens new ones.
        ZInternalUtil.asapHookMap.clear()
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        // ZDChatDb's instance field is reached through reflection: it is read, closed if set, then
        // nulled.
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
        HomeWidgetRepository.instance = null
        TestDatabases.clear()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    /**
     * Collects the text of every visible TextView under a view, depth first; a hidden group hides
     * all its children, so no invisible text counts as shown.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each turn runs one 10 ms looper step and one 10 ms sleep; on timeout the error lists each
     * server's last four requests.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; requests: " + server.requests().takeLast(4) + gc.requests().takeLast(4))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The activities a case opens, destroyed at its end: left alive, they keep observing static LiveData in later test classes. */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * setup drives the activity through create, start and resume, and the controller is recorded
     * for tearDown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** What a call started from a host activity; a chat's start also waits for its IO delete of the stored chat resources. */
    private fun started(chat: Boolean = true, call: (Activity) -> Unit): Intent? {
        // A plain Activity as host; its shadow's nextStartedActivity returns the intent the call
        // started from it, or null if none.
        val host = open(Activity::class.java, null)
        if (chat) TestDatabases.chatStart(context) { call(host) } else call(host)
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Runs the block on a new single-thread executor and blocks for its result, because Room
     * refuses queries on the main thread.
     */
    private fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Reads the first session row for an app id straight from the sessions table with a bound
     * parameter; it is null when no session is kept.
     */
    private fun storedSession(appId: String) = off {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1).apply { bindString(1, appId) }
        ZDGCSessionFetcher(AnswerBotSessionStore(context).dao, query).call()
    }

    @Test
    fun showGCAndTheDemoAppsAndHomesEntriesOpenTheGuidedConversation() {
        // showGC's intent, opened as GCChatActivity, shows the flow's greeting; its flowId extra
        // is 7100, the same id the session test uses for the guided conversation.
        val intent = started { ZohoDeskPortalChatKit.showGC(it) }!!
        val chat = open(GCChatActivity::class.java, intent)
        waitFor { "Hi! What would you like to do?" in texts(chat.window.decorView) }
        assertEquals("7100", intent.getStringExtra("flowId"))

        // The platform executor's showGuidedConversation opens the same activity; runBlocking
        // waits for the suspending invoke.
        val fromApp = started { runBlocking { AsapPlatformMethodExecutor().invoke(it, "showGuidedConversation", emptyMap()) } }
        assertEquals(GCChatActivity::class.java.name, fromApp!!.component!!.className)

        // Home lists the chat modules the portal enables; its entry opens the same chat.
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().build())
        // Home is started without the chat wait, and its intent is then opened as a
        // ZDPBaseActivity.
        val home = open(ZDPBaseActivity::class.java, started(chat = false) { ZDPortalHome.show(it) })
        waitFor { "Guided conversation" in texts(home.window.decorView) }
        // The tap runs inside chatStart, and the chat activity's start is then polled from Home's
        // shadow.
        TestDatabases.chatStart(context) { tap(home.window.decorView, "Guided conversation") }
        waitFor { shadowOf(home).nextStartedActivity?.component?.className == GCChatActivity::class.java.name }
    }

    /** The card's button or the row: the nearest view that takes clicks around the text. */
    private fun tap(root: View, text: String) {
        // Climbs from the text's parent until a group holds any view with a click listener, then
        // clicks the first one found depth first, which may be a button beside the text.
        var card = findText(root, text)!!.parent as ViewGroup
        while (clickable(card) == null) card = card.parent as ViewGroup
        clickable(card)!!.performClick()
    }

    @Test
    @Config(qualifiers = "h1200dp") // the messaging card below the other chats'
    fun theHomesAndTheMenusMessagingEntriesOpenTheBusinessMessagingChat() {
        // The home configuration's isBMEnabled(false) leaves the entry out.
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isBMEnabled(false).build())
        // The first Home is built with messaging disabled in its configuration.
        val without = open(ZDPBaseActivity::class.java, started(chat = false) { ZDPortalHome.show(it) })
        // Waiting for Answer bot first ensures Home has drawn its chat entries before the absence
        // of Messaging is checked.
        waitFor { "Answer bot" in texts(without.window.decorView) }
        assertFalse("Messaging" in texts(without.window.decorView))
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().build())
        val home = open(ZDPBaseActivity::class.java, started(chat = false) { ZDPortalHome.show(it) })
        waitFor { "Messaging" in texts(home.window.decorView) }
        TestDatabases.chatStart(context) { tap(home.window.decorView, "Messaging") }
        val bm = com.zoho.bm.chat.GCChatActivity::class.java.name
        waitFor { shadowOf(home).nextStartedActivity?.component?.className == bm }
        // The drawer host's menu (the Knowledge Base card opens it) has the Messaging row too.
        tap(home.window.decorView, "Knowledge Base")
        waitFor { findDrawer(home.window.decorView) != null }
        val drawer = findDrawer(home.window.decorView)!!
        // Opened without animation; the menu rows are searched in the drawer's second child.
        drawer.openDrawer(GravityCompat.START, false)
        waitFor { "Messaging" in texts(drawer.getChildAt(1)) }
        TestDatabases.chatStart(context) { tap(drawer.getChildAt(1), "Messaging") }
        waitFor { shadowOf(home).nextStartedActivity?.component?.className == bm }
    }

    /**
     * Depth-first search for the first DrawerLayout, or null if there is none.
     */
    private fun findDrawer(view: View): DrawerLayout? = view as? DrawerLayout ?:
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findDrawer(g.getChildAt(it)) } }

    /**
     * The view itself if it has a click listener, otherwise the first such descendant found depth
     * first.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Matches the whole text exactly and returns the first match depth first; unlike texts, it
     * does not skip hidden views.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showAnswerBotAndTheDemoAppsEntryOpenTheAnswerBot() {
        val intent = started { ZohoDeskPortalChatKit.showAnswerBot(it) }!!
        val chat = open(com.zoho.answerbot.chat.GCChatActivity::class.java, intent)
        // The greeting differs from the guided conversation's, so it shows that the answer bot's
        // own chat opened.
        waitFor { "Hi! Ask me anything about our service." in texts(chat.window.decorView) }
        val fromApp = started { runBlocking { AsapPlatformMethodExecutor().invoke(it, "showAnswerBot", emptyMap()) } }
        assertEquals(com.zoho.answerbot.chat.GCChatActivity::class.java.name, fromApp!!.component!!.className)
    }

    @Test
    fun clearGCAndClearAnswerBotDropEachItsKeptSession() {
        open(GCChatActivity::class.java, started { ZohoDeskPortalChatKit.showGC(it) })
        open(com.zoho.answerbot.chat.GCChatActivity::class.java, started { ZohoDeskPortalChatKit.showAnswerBot(it) })
        // Sessions for 7100 and 7000 are stored after the chats open, so the test waits until both
        // exist.
        waitFor { storedSession("7100") != null && storedSession("7000") != null }
        val sessions = listOf("7100", "7000").associateWith { storedSession(it)!!.sessionId }
        // Counts each session's messages in the chat store, off the main thread, in the order 7100
        // then 7000.
        val stored = { sessions.map { (bot, id) -> off { NewChatDataStoreFactory.create(context).getMessageList(id, bot) }.size } }
        waitFor { stored().all { it > 0 } }
        ZohoDeskPortalChatKit.clearGC(context)
        waitFor { storedSession("7100") == null }
        // ZDChatSDK.clearData under it empties the whole chat store: the answer bot's messages go too.
        waitFor { stored() == listOf(0, 0) }
        // The answer bot's session row survives clearGC even though its messages do not.
        assertEquals("7000", storedSession("7000")!!.appId)
        ZohoDeskPortalChatKit.clearAnswerBot(context)
        waitFor { storedSession("7000") == null }
    }

    @Test
    fun initBeforeTheDeskApiExistsCompletes() {
        // The API instance is nulled and enabledFlag reset to false, so a true flag afterwards
        // shows init completed without the API.
        ZohoDeskAPIImpl.instance = null
        ChatSettings.enabledFlag = false
        ZohoDeskPortalChatKit.init(context)
        assertTrue(ChatSettings.enabledFlag)
    }

    @Test
    fun clearBMDropsTheKeptMessagingSession() {
        // The messaging bot's id the portal handed out; a session kept for it goes with clearBM.
        assertEquals("7200", ZohoDeskPrefUtil.getInstance(context).getzBMBotId())
        // The session is saved directly for 7200, without opening the messaging chat.
        off { AnswerBotSessionStore(context).saveSession(ZDGCSessionEntity().apply {
            sessionId = "bm-1"; appId = "7200"; isInitiated = true; scopeId = "0"; wmsId = ""; type = "GUEST"; status = "OPEN" }) }
        waitFor { storedSession("7200") != null }
        ZohoDeskPortalChatKit.clearBM(context)
        waitFor { storedSession("7200") == null }
    }
}
