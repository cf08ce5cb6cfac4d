package com.zoho.desk.asap

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signinserver.SignInServer
import java.time.Duration

/** ZDPortalHome.show: the home screen with the modules the configuration enables and the widgets the server returns. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalHomeTest {
    private lateinit var server: DeskServer
    private lateinit var signIn: SignInServer

    private fun resetSdk() = Class.forName("com.zoho.desk.asap.api.DeskApiTest").getDeclaredMethod("resetSdk")
        .apply { isAccessible = true }.invoke(null)

    @Before
    fun setUp() {
        resetSdk()
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        signIn = SignInServer(0)
        server.setClientAuthDomain(signIn.baseUrl())
        server.setTokenCheck(signIn::isAccessTokenValid)
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        TestDatabases.install(context)
        HomeWidgetRepository.instance = null // another test's sign-out may have built it on its databases
        // kept by earlier tests: the modules' managers and repositories on their closed databases, the menu's pref util and module
        TicketsManager.INSTANCE = null; CommunityManager.instance = null
        for ((owner, field) in listOf(ZDPCommonUtil::class.java to "instance", CommunityAPIRepo::class.java to "INSTANCE", KBAPIRepo::class.java to "instance"))
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        ZDPortalHome.init()
    }

    @After
    fun tearDown() {
        TestWork.end()
        signIn.stop()
        server.stop()
        ZInternalUtil.asapHookMap.clear() // the chats' hooks
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
        HomeWidgetRepository.instance = null
        TestDatabases.clear()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Taps the shown text as a user would: the nearest view (itself or a parent) that takes clicks. */
    private fun tapText(activity: Activity, text: String) {
        var v = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** What the article page is given once loaded (ZDPortalWebViewBinder sets the article on onPageFinished). */
    private fun webContent(activity: Activity): String? {
        val web = find(activity.window.decorView) { it is WebView } as WebView? ?: return null
        val loaded = shadowOf(web).lastLoadDataWithBaseURL ?: return null
        shadowOf(web).webViewClient.onPageFinished(web, loaded.baseUrl)
        return shadowOf(web).lastEvaluatedJavascript
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun showHome(): Activity {
        val host = TestWork.open(Activity::class.java, null)
        ZDPortalHome.show(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        assertEquals("home", started.getStringExtra("onLangChanged"))
        return TestWork.open(ZDPBaseActivity::class.java, started)
    }

    @Test
    fun showDrawsTheEnabledModulesAndTheServersWidgets() {
        // The chat kit's cards (GC, answer bot) left out, so the widget below the module cards fits the screen.
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isChatBotEnabled(false).isAnswerBotEnabled(false).build())
        val activity = showHome()
        waitFor { "How to place an order" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        // the greeting the server's app holds, the module cards, and the most liked articles widget
        assertTrue(shown.containsAll(listOf("Hello!", "How can we help you today?", "Knowledge Base", "Community", "Popular articles")))
        assertTrue(server.requests().containsAll(listOf("GET web/inapp/YOUR_APP_ID/mappedWidgets", "GET kbArticles")))
    }

    @Test
    fun theConfigurationLeavesOutTheModulesItTurnsOff() {
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isCommunityEnabled(false).isKBEnabled(false).build())
        val activity = showHome()
        waitFor { "Hello!" in texts(activity.window.decorView) && server.requests().any { it.contains("mappedWidgets") } }
        waitFor { texts(activity.window.decorView).any { it.contains("ticket", ignoreCase = true) } }
        val shown = texts(activity.window.decorView)
        assertFalse("Community" in shown)
        assertFalse("Knowledge Base" in shown)
        // the article widget belongs to the knowledge base, so it is left out too
        assertFalse("How to place an order" in shown)
    }

    @Test
    @Config(qualifiers = "h1200dp") // the topics widget below the articles one is laid out too
    fun aWidgetsArticleAndTopicOpenThroughTheDrawerScreen() {
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isChatBotEnabled(false).isAnswerBotEnabled(false).build())
        val home = showHome()
        waitFor { "How to place an order" in texts(home.window.decorView) }
        tapText(home, "How to place an order")
        waitFor { webContent(home)?.contains("Check out") == true }
        home.finish()
        val again = showHome()
        waitFor { "Best pizza topping?" in texts(again.window.decorView) }
        tapText(again, "Best pizza topping?")
        waitFor { "Robin Eats" in texts(again.window.decorView) } // the topic's author, on the topic screen
        again.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theSearchIconOpensTheSearchAndTheCardsTheKnowledgeBaseAndTheCommunity() {
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isChatBotEnabled(false).isAnswerBotEnabled(false).build())
        val home = showHome()
        waitFor { "Community" in texts(home.window.decorView) }
        // the top bar is one row across the screen: the logo at its start, the search icon on the same line at its end
        val place = { key: String -> home.window.decorView.findViewWithTag<View>(ZPlatformUILiveData(key = key)).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { (x, y) -> Triple(x, y, x + v.width) } } }
        val (logo, search) = place("zpback") to place("zpsearchicon")
        assertTrue(logo.first == 0 && logo.second == search.second && search.third == home.window.decorView.width)
        home.window.decorView.findViewWithTag<View>(ZPlatformUILiveData(key = "zpsearchicon")).performClick()
        waitFor { "Start typing to search" in texts(home.window.decorView) }
        home.onBackPressed() // the search leaves for home
        waitFor { "Start typing to search" !in texts(home.window.decorView) && "Knowledge Base" in texts(home.window.decorView) }
        tapText(home, "Knowledge Base")
        waitFor { "How to order" in texts(home.window.decorView) } // the root categories, in the drawer host
        home.onBackPressed() // the drawer host leaves for home
        waitFor { "How to order" !in texts(home.window.decorView) }
        assertFalse(home.isFinishing)
        tapText(home, "Community")
        waitFor { texts(home.window.decorView).containsAll(listOf("Sections", "Food lovers")) }
        home.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Reaches the drawer host (home's article widget opens the article in it), opens its drawer and taps the menu's row. */
    private fun tapMenuRow(label: String, chats: Boolean = false): Pair<Activity, DrawerLayout> {
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isChatBotEnabled(chats).isAnswerBotEnabled(chats).build())
        val home = showHome()
        waitFor { "How to place an order" in texts(home.window.decorView) }
        tapText(home, "How to place an order") // the article opens in the drawer host
        waitFor { find(home.window.decorView) { it is DrawerLayout } != null }
        val drawer = find(home.window.decorView) { it is DrawerLayout } as DrawerLayout
        tapRow(drawer, label)
        return home to drawer
    }

    /** Once the drawer has closed, opens it as a swipe from the edge would and taps the menu's row. */
    private fun tapRow(drawer: DrawerLayout, label: String) {
        waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) } // a close slides on frames, which Robolectric does not draw
        drawer.openDrawer(GravityCompat.START, false)
        waitFor { texts(drawer.getChildAt(1)).containsAll(listOf("Knowledge Base", "Community", label)) }
        var row = find(drawer.getChildAt(1)) { it is TextView && it.text.toString() == label }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun theDrawersMenuListsTheModulesAndItsCommunityOpensTheDashboard() {
        val (home, drawer) = tapMenuRow("Community")
        // the drawer closes and the dashboard opens in the host's content: its tabs and the categories page
        waitFor {
            drawer.computeScroll() // the close slides on frames, which Robolectric does not draw
            !drawer.isDrawerOpen(GravityCompat.START) && texts(drawer.getChildAt(0)).containsAll(listOf("Sections", "Recent", "Food lovers"))
        }
        drawer.openDrawer(GravityCompat.START, false) // the menu stays in the drawer
        waitFor { texts(drawer.getChildAt(1)).containsAll(listOf("Knowledge Base", "Community")) }
        // the menu's header: the app's name on the theme's primary colour
        val header = find(drawer.getChildAt(1)) { it is TextView && it.text.toString() == "ASAP Demo" }!!
        assertEquals(DeskCommonUtil.getInstance().getLightThemeBuilder().colorPrimary, (header.background as GradientDrawable).color!!.defaultColor)
        home.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    @Config(qualifiers = "h1200dp") // the chat cards above the article widget
    fun aSignedInUsersMenuRowsOpenTheirModules() {
        waitFor { IAMClientSDK.instance?.accountsUrl != null } // sign-in needs the accounts URL that the IAM service-name fetch sets
        var set: Any? = null
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { set = true }
            override fun onException(e: ZDPortalException) { set = e }
        }, false)
        waitFor { set != null }
        assertEquals(true, set)
        val (home, drawer) = tapMenuRow("Tickets", chats = true) // My Tickets
        waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) && "Pizza arrived cold" in texts(drawer.getChildAt(0)) }
        TestDatabases.chatStart(home) { tapRow(drawer, "Guided conversation") } // the chat entries start the chat kit's screens
        waitFor { shadowOf(home).nextStartedActivity?.component?.className == com.zoho.gc.chat.GCChatActivity::class.java.name }
        TestDatabases.chatStart(home) { tapRow(drawer, "Answer bot") }
        waitFor { shadowOf(home).nextStartedActivity?.component?.className == com.zoho.answerbot.chat.GCChatActivity::class.java.name }
        // the editors open over the drawer host (their navigations are not inside the drawer)
        tapRow(drawer, "Add Topic")
        waitFor { texts(home.window.decorView).containsAll(listOf("Create topic", "Food lovers", "Recipes")) }
        home.onBackPressed() // the editor leaves for the drawer host
        waitFor { "Create topic" !in texts(home.window.decorView) }
        tapRow(drawer, "Submit Ticket") // the server's one department passes on to its form
        waitFor { texts(home.window.decorView).containsAll(listOf("Ticket Information", "Subject", "Order number")) }
        home.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
